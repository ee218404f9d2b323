/*
 * Binds the item_buy layout: an image, a title text view and the LinearLayout root, which is
 * exposed both as rootLayout and through getRoot(). inflate creates the tree and bind resolves the
 * two children by id. bind throws with the resource name of the first child missing, checking
 * img_logo before txt_title.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class ItemBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Alias of the root LinearLayout, not a separate child; getRoot() returns the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.rootLayout = rootLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root still gets layout parameters from the parent; addView
    // below attaches only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // Cast without a lookup, so this step never takes the missing-view path; a root of another
      // layout type throws ClassCastException here instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as rootLayout, making the two
      // fields identical.
      return new ItemBuyBinding((LinearLayout) rootView, imgLogo, rootLayout, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
