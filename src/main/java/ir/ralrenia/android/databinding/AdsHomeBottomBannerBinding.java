/*
 * Wraps the ads_home_bottom_banner layout so callers reach its card root and seven child views
 * through typed final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand the resulting view to bind. bind resolves each child by ID, casts the root to
 * MaterialCardView and builds the instance through the private constructor. All fields are set
 * once at construction, so a binding stays tied to the view tree it was made from.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.ralrenia.android.R;

public final class AdsHomeBottomBannerBinding implements ViewBinding {
  /**
   * Holds the same MaterialCardView as the public root field, since bind passes the cast rootView
   * for both; getRoot returns this one.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout backColour;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton imgAd;

  @NonNull
  public final ImageButton imgLogo;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView txt;

  @NonNull
  public final AppCompatTextView txtTitle;

  private AdsHomeBottomBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout backColour, @NonNull MaterialButton btnAction,
      @NonNull ImageButton btnClose, @NonNull ImageButton imgAd, @NonNull ImageButton imgLogo,
      @NonNull MaterialCardView root, @NonNull AppCompatTextView txt,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.backColour = backColour;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.imgAd = imgAd;
    this.imgLogo = imgLogo;
    this.root = root;
    this.txt = txt;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsHomeBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsHomeBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root rather than
    // the parent; the parent, when given, only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.ads_home_bottom_banner, parent, false);
    // With attachToParent true and a null parent this reaches parent.addView and throws
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsHomeBottomBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the first missing view
    // in lookup order; e.g. if backColour is found but btnAction is not, the message names
    // btnAction's ID and the later lookups never run.
    missingId: {
      id = R.id.backColour;
      LinearLayout backColour = ViewBindings.findChildViewById(rootView, id);
      if (backColour == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgAd;
      ImageButton imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageButton imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Not looked up, because the root card itself is the root field; this cast throws
      // ClassCastException if rootView is not a MaterialCardView, and it does so before txt and
      // txtTitle are checked.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.txt;
      AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new AdsHomeBottomBannerBinding((MaterialCardView) rootView, backColour, btnAction,
          btnClose, imgAd, imgLogo, root, txt, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
