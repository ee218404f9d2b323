/*
 * Binds the ads_top_bar layout, whose root is a MaterialCardView, to typed fields for its
 * background container, action button, close image and text. Control runs from either inflate
 * overload into bind, which finds each child by ID and only then calls the private constructor, so
 * an instance exists only when all four children were found.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.ralrenia.android.R;

public final class AdsTopBarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout backColour;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView txt;

  private AdsTopBarBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout backColour, @NonNull MaterialButton btnAction,
      @NonNull ImageView btnClose, @NonNull MaterialCardView root, @NonNull AppCompatTextView txt) {
    this.rootView = rootView;
    this.backColour = backColour;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.root = root;
    this.txt = txt;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView, letting callers use card methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root even when a parent is
    // passed; the parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.ads_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsTopBarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.backColour;
      ConstraintLayout backColour = ViewBindings.findChildViewById(rootView, id);
      if (backColour == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // root and rootView end up as the same card; if the layout's root type changes, this cast
      // fails with ClassCastException rather than the missing-view exception.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.txt;
      AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new AdsTopBarBinding((MaterialCardView) rootView, backColour, btnAction, btnClose,
          root, txt);
    }
    // Reached only through a break, when id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
