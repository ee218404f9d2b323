/*
 * Exposes each view of the activity_reminder layout as a typed final field, so callers need no
 * lookups of their own. Both inflate overloads load the layout and pass its top view to bind. bind
 * looks up seventeen children by id in a fixed order and builds an instance only when every one is
 * found. The first child it cannot find aborts the lookup and is reported in an exception, so a
 * returned binding never holds a null field. The top view must be a FrameLayout, and both rootView
 * and root refer to that same object.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AATextViewUnitMoney;

/**
 * Every field is final and assigned once in the constructor, so an instance does not change after
 * bind returns it.
 */
public final class ActivityReminderBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes in the same FrameLayout that it also stores in root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imgAmount;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageButton imgCancel;

  @NonNull
  public final ImageButton imgDone;

  @NonNull
  public final ImageButton imgSilent;

  @NonNull
  public final LinearLayout lnlToolbar;

  /**
   * Not a looked-up child: bind fills it by casting the top view, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout scrollView2;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtBank;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AATextViewUnitMoney txtUnit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityReminderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView15,
      @NonNull ImageView imgAmount, @NonNull ImageView imgBank, @NonNull ImageButton imgCancel,
      @NonNull ImageButton imgDone, @NonNull ImageButton imgSilent, @NonNull LinearLayout lnlToolbar,
      @NonNull FrameLayout root, @NonNull LinearLayout scrollView2,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtBank,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtTitle,
      @NonNull AATextViewUnitMoney txtUnit) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView15 = imageView15;
    this.imgAmount = imgAmount;
    this.imgBank = imgBank;
    this.imgCancel = imgCancel;
    this.imgDone = imgDone;
    this.imgSilent = imgSilent;
    this.lnlToolbar = lnlToolbar;
    this.root = root;
    this.scrollView2 = scrollView2;
    this.txtAmount = txtAmount;
    this.txtBank = txtBank;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
    this.txtUnit = txtUnit;
  }

  /**
   * The return type is narrowed from the View that ViewBinding declares to FrameLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the top element; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build matching layout params, but attach is
   * always false; addView then attaches when attachToParent is true, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends freshly inflated views through the same lookup and missing-view check that callers
    // with an existing view get from bind.
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout that contains every id checked below; a missing child or
   * a different root type throws rather than returning.
   */
  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a pass in which every lookup succeeds reaches the return inside this block; any other
    // path falls through to the exception with id still set.
    missingId: {
      id = R.id.imageView10;
      // findChildViewById searches beneath rootView and returns null when no view has this id,
      // which sends control to the exception.
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.img_amount;
      ImageView imgAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgAmount == null) {
        break missingId;
      }

      id = R.id.img_bank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageButton imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageButton imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.img_silent;
      ImageButton imgSilent = ViewBindings.findChildViewById(rootView, id);
      if (imgSilent == null) {
        break missingId;
      }

      id = R.id.lnl_toolbar;
      LinearLayout lnlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lnlToolbar == null) {
        break missingId;
      }

      // This cast runs after the lnl_toolbar lookup, so a missing earlier view is reported before
      // a wrong root type could throw ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scrollView2;
      LinearLayout scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_bank;
      AppCompatTextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // rootView is passed twice, once as the getRoot backing field and once as root.
      return new ActivityReminderBinding((FrameLayout) rootView, imageView10, imageView11,
          imageView15, imgAmount, imgBank, imgCancel, imgDone, imgSilent, lnlToolbar, root,
          scrollView2, txtAmount, txtBank, txtDate, txtDesc, txtName, txtTitle, txtUnit);
    }
    // getResourceName turns the int id into its "package:id/name" form. For example, if img_bank
    // is absent, the four lookups before it succeed, id holds R.id.img_bank, and the message ends
    // with ":id/img_bank".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest missing id in the lookup order is named, even when several views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
