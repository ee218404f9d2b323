/*
 * Gives typed access to the views of the alarm screen layout. inflate() builds
 * R.layout.activity_alarm and hands the root to bind(). bind() finds each required child by id and
 * passes all of them to the private constructor. If any view is missing, bind() throws an
 * exception naming the missing id instead of returning a partly filled object. getRoot() returns
 * the LinearLayout that the search started from.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds one view reference for each required id in R.layout.activity_alarm. Instances come only
 * from bind(), so every field is non-null once the object exists.
 */
public final class ActivityAlarmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAmount;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageButton imgCall;

  @NonNull
  public final ImageButton imgCancel;

  @NonNull
  public final ImageButton imgSilent;

  @NonNull
  public final LinearLayout lnlToolbar;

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
  public final AppCompatTextView txtToBack;

  @NonNull
  public final AppCompatTextView txtToExpendRefund;

  @NonNull
  public final AppCompatTextView txtToPass;

  /**
   * Typed as the app's AATextViewUnitMoney, so the view with id txtUnit must be that class or a
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final AATextViewUnitMoney txtUnit;

  private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAmount,
      @NonNull ImageView imgBank, @NonNull ImageButton imgCall, @NonNull ImageButton imgCancel,
      @NonNull ImageButton imgSilent, @NonNull LinearLayout lnlToolbar,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtBank,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtToBack, @NonNull AppCompatTextView txtToExpendRefund,
      @NonNull AppCompatTextView txtToPass, @NonNull AATextViewUnitMoney txtUnit) {
    this.rootView = rootView;
    this.imgAmount = imgAmount;
    this.imgBank = imgBank;
    this.imgCall = imgCall;
    this.imgCancel = imgCancel;
    this.imgSilent = imgSilent;
    this.lnlToolbar = lnlToolbar;
    this.txtAmount = txtAmount;
    this.txtBank = txtBank;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
    this.txtToBack = txtToBack;
    this.txtToExpendRefund = txtToExpendRefund;
    this.txtToPass = txtToPass;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must put getRoot() into a view
   * hierarchy itself, for example with setContentView.
   */
  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for. That way inflate
    // returns the layout root itself rather than the parent, and that root is what bind() needs.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    // When attaching, parent must be non-null; the root is then added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and fails on the first one missing.
   */
  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findChildViewById searches the descendants of rootView at any depth, but not rootView
    // itself.
    missingId: {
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

      id = R.id.img_call;
      ImageButton imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageButton imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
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

      // From here on the views are typed AppCompatTextView, so a view under one of these ids must
      // be that class or a subclass.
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

      id = R.id.txt_to_back;
      AppCompatTextView txtToBack = ViewBindings.findChildViewById(rootView, id);
      if (txtToBack == null) {
        break missingId;
      }

      id = R.id.txt_to_expend_refund;
      AppCompatTextView txtToExpendRefund = ViewBindings.findChildViewById(rootView, id);
      if (txtToExpendRefund == null) {
        break missingId;
      }

      id = R.id.txt_to_pass;
      AppCompatTextView txtToPass = ViewBindings.findChildViewById(rootView, id);
      if (txtToPass == null) {
        break missingId;
      }

      // This is the last required view; a layout with all sixteen views passes every check and
      // reaches the constructor.
      id = R.id.txtUnit;
      AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException when the view
      // passed to bind() is not a LinearLayout.
      return new ActivityAlarmBinding((LinearLayout) rootView, imgAmount, imgBank, imgCall,
          imgCancel, imgSilent, lnlToolbar, txtAmount, txtBank, txtDate, txtDesc, txtName, txtTitle,
          txtToBack, txtToExpendRefund, txtToPass, txtUnit);
    }
    // getResourceName gives the full name, for example ir.ralrenia.android:id/txt_bank when
    // txt_bank was missing, so the message shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
