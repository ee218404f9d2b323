/*
 * Binds the item_select_checkbook layout, rooted at a ConstraintLayout, to typed fields for a bank
 * image, an inner RelativeLayout and four text views. inflate creates the view and forwards it to
 * bind. bind resolves each of the six children by ID in turn and constructs the binding only when
 * all are present, otherwise it throws with the name of the first missing ID. The public field
 * rootView is that inner RelativeLayout; the real layout root lives in rootView_ and is what
 * getRoot returns.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class ItemSelectCheckbookBinding implements ViewBinding {
  /**
   * Actual layout root, distinct from the public rootView field below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView imgBank;

  /**
   * A child RelativeLayout found by the ID rootView, not the layout root; use getRoot for the
   * root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView txtAccountNumber;

  @NonNull
  public final AppCompatTextView txtBankName;

  @NonNull
  public final AppCompatTextView txtSize;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemSelectCheckbookBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView imgBank, @NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView txtAccountNumber, @NonNull AppCompatTextView txtBankName,
      @NonNull AppCompatTextView txtSize, @NonNull AppCompatTextView txtTitle) {
    this.rootView_ = rootView_;
    this.imgBank = imgBank;
    this.rootView = rootView;
    this.txtAccountNumber = txtAccountNumber;
    this.txtBankName = txtBankName;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSelectCheckbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCheckbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the inflated root rather than parent, while parent still
    // provides layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_select_checkbook, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCheckbookBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the ID of the first view that
    // was not found.
    missingId: {
      id = R.id.imgBank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView5 because the parameter already uses rootView; this is the child with ID
      // rootView.
      RelativeLayout rootView5 = ViewBindings.findChildViewById(rootView, id);
      if (rootView5 == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      AppCompatTextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      AppCompatTextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtSize;
      AppCompatTextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, so any other root type fails here with
      // ClassCastException even after all lookups have succeeded.
      return new ItemSelectCheckbookBinding((ConstraintLayout) rootView, imgBank, rootView5,
          txtAccountNumber, txtBankName, txtSize, txtTitle);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
