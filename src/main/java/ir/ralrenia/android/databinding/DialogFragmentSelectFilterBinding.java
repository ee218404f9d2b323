/*
 * Wraps the view tree of R.layout.dialog_fragment_select_filter in one object that holds a typed,
 * final reference to each required child view, so callers reach the views as fields rather than
 * through repeated id lookups. A caller either calls inflate, which builds the tree and hands its
 * root to bind, or calls bind directly on a tree it already has. bind looks up every child id in a
 * fixed order and constructs the object only when all of them are found. The first id it cannot
 * find ends the lookup with a NullPointerException that names that id. Once constructed, the
 * object's fields never change.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAEditText;

/**
 * Implements {@link ViewBinding} for dialog_fragment_select_filter.xml
 */
public final class DialogFragmentSelectFilterBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to RelativeLayout; getRoot hands back this exact object, so a caller
   * holding the binding can always get back to the top of the tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view bind found for one id, and bind pairs them by hand, e.g.
   * R.id.cb_back to cbBack and R.id.imgb_fDate to imgbFDate; every one is guaranteed non-null
   * because bind never constructs a binding with a missing view.
   */
  @NonNull
  public final AppCompatCheckBox cbBack;

  @NonNull
  public final AppCompatCheckBox cbExpendi;

  @NonNull
  public final AppCompatCheckBox cbGet;

  @NonNull
  public final AppCompatCheckBox cbPass;

  @NonNull
  public final AppCompatCheckBox cbPay;

  @NonNull
  public final AppCompatCheckBox cbRefund;

  /**
   * edtName, fAmount, fCheckNumber, tAmount and toCheckNumber are typed as AAEditText; if the
   * layout put another view class under one of these ids, bind would fail with a
   * ClassCastException at that assignment rather than with its missing-view error.
   */
  @NonNull
  public final AAEditText edtName;

  @NonNull
  public final AAEditText fAmount;

  @NonNull
  public final AAEditText fCheckNumber;

  @NonNull
  public final AppCompatTextView fDatePayment;

  @NonNull
  public final FloatingActionButton fabSelect;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageButton imgCancelBank;

  @NonNull
  public final ImageButton imgbFDate;

  @NonNull
  public final ImageButton imgbTDate;

  @NonNull
  public final AAEditText tAmount;

  @NonNull
  public final AppCompatTextView tDatePayment;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AAEditText toCheckNumber;

  @NonNull
  public final AppCompatTextView txtBank;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final LinearLayout viewBack;

  @NonNull
  public final LinearLayout viewCheckType;

  @NonNull
  public final LinearLayout viewExpend;

  @NonNull
  public final LinearLayout viewGet;

  @NonNull
  public final LinearLayout viewPass;

  @NonNull
  public final LinearLayout viewPay;

  @NonNull
  public final LinearLayout viewRefund;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor itself does no checks and only stores the references.
   */
  private DialogFragmentSelectFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbBack, @NonNull AppCompatCheckBox cbExpendi,
      @NonNull AppCompatCheckBox cbGet, @NonNull AppCompatCheckBox cbPass,
      @NonNull AppCompatCheckBox cbPay, @NonNull AppCompatCheckBox cbRefund,
      @NonNull AAEditText edtName, @NonNull AAEditText fAmount, @NonNull AAEditText fCheckNumber,
      @NonNull AppCompatTextView fDatePayment, @NonNull FloatingActionButton fabSelect,
      @NonNull LinearLayout header, @NonNull ImageView imageView8,
      @NonNull ImageButton imgCancelBank, @NonNull ImageButton imgbFDate,
      @NonNull ImageButton imgbTDate, @NonNull AAEditText tAmount,
      @NonNull AppCompatTextView tDatePayment, @NonNull AppCompatTextView textView10,
      @NonNull AAEditText toCheckNumber, @NonNull AppCompatTextView txtBank,
      @NonNull AppCompatTextView txtName, @NonNull LinearLayout viewBack,
      @NonNull LinearLayout viewCheckType, @NonNull LinearLayout viewExpend,
      @NonNull LinearLayout viewGet, @NonNull LinearLayout viewPass, @NonNull LinearLayout viewPay,
      @NonNull LinearLayout viewRefund) {
    this.rootView = rootView;
    this.cbBack = cbBack;
    this.cbExpendi = cbExpendi;
    this.cbGet = cbGet;
    this.cbPass = cbPass;
    this.cbPay = cbPay;
    this.cbRefund = cbRefund;
    this.edtName = edtName;
    this.fAmount = fAmount;
    this.fCheckNumber = fCheckNumber;
    this.fDatePayment = fDatePayment;
    this.fabSelect = fabSelect;
    this.header = header;
    this.imageView8 = imageView8;
    this.imgCancelBank = imgCancelBank;
    this.imgbFDate = imgbFDate;
    this.imgbTDate = imgbTDate;
    this.tAmount = tAmount;
    this.tDatePayment = tDatePayment;
    this.textView10 = textView10;
    this.toCheckNumber = toCheckNumber;
    this.txtBank = txtBank;
    this.txtName = txtName;
    this.viewBack = viewBack;
    this.viewCheckType = viewCheckType;
    this.viewExpend = viewExpend;
    this.viewGet = viewGet;
    this.viewPass = viewPass;
    this.viewPay = viewPay;
    this.viewRefund = viewRefund;
  }

  /**
   * Returns the RelativeLayout stored at construction; the narrowed return type lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are created from a parent and nothing is
   * attached; the caller decides where the returned root goes.
   */
  @NonNull
  public static DialogFragmentSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot as false even when attachToParent is true, so the parent only supplies
   * layout params during inflation. With true, LayoutInflater would return the parent instead of
   * the layout's own root, and bind's RelativeLayout cast and child lookups would run against the
   * wrong view.
   */
  @NonNull
  public static DialogFragmentSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_select_filter, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing child view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and returns only a fully populated binding; the
   * root is cast to RelativeLayout only at the very end.
   */
  @NonNull
  public static DialogFragmentSelectFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Labeled block: each found view stays a local, and a break skips the return and falls through
    // to the throw with id still holding the id that failed. Example: if cb_back is found but
    // cb_expendi is not, id is R.id.cb_expendi when the block is left, and none of the later
    // lookups run.
    missingId: {
      id = R.id.cb_back;
      AppCompatCheckBox cbBack = ViewBindings.findChildViewById(rootView, id);
      if (cbBack == null) {
        break missingId;
      }

      id = R.id.cb_expendi;
      AppCompatCheckBox cbExpendi = ViewBindings.findChildViewById(rootView, id);
      if (cbExpendi == null) {
        break missingId;
      }

      id = R.id.cb_get;
      AppCompatCheckBox cbGet = ViewBindings.findChildViewById(rootView, id);
      if (cbGet == null) {
        break missingId;
      }

      id = R.id.cb_pass;
      AppCompatCheckBox cbPass = ViewBindings.findChildViewById(rootView, id);
      if (cbPass == null) {
        break missingId;
      }

      id = R.id.cb_pay;
      AppCompatCheckBox cbPay = ViewBindings.findChildViewById(rootView, id);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.cb_refund;
      AppCompatCheckBox cbRefund = ViewBindings.findChildViewById(rootView, id);
      if (cbRefund == null) {
        break missingId;
      }

      id = R.id.edtName;
      AAEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.fAmount;
      AAEditText fAmount = ViewBindings.findChildViewById(rootView, id);
      if (fAmount == null) {
        break missingId;
      }

      id = R.id.fCheckNumber;
      AAEditText fCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (fCheckNumber == null) {
        break missingId;
      }

      id = R.id.fDatePayment;
      AppCompatTextView fDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (fDatePayment == null) {
        break missingId;
      }

      id = R.id.fab_select;
      FloatingActionButton fabSelect = ViewBindings.findChildViewById(rootView, id);
      if (fabSelect == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgCancelBank;
      ImageButton imgCancelBank = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelBank == null) {
        break missingId;
      }

      id = R.id.imgb_fDate;
      ImageButton imgbFDate = ViewBindings.findChildViewById(rootView, id);
      if (imgbFDate == null) {
        break missingId;
      }

      id = R.id.imgb_tDate;
      ImageButton imgbTDate = ViewBindings.findChildViewById(rootView, id);
      if (imgbTDate == null) {
        break missingId;
      }

      id = R.id.tAmount;
      AAEditText tAmount = ViewBindings.findChildViewById(rootView, id);
      if (tAmount == null) {
        break missingId;
      }

      id = R.id.tDatePayment;
      AppCompatTextView tDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (tDatePayment == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.toCheckNumber;
      AAEditText toCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (toCheckNumber == null) {
        break missingId;
      }

      id = R.id.txtBank;
      AppCompatTextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewBack;
      LinearLayout viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_check_type;
      LinearLayout viewCheckType = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckType == null) {
        break missingId;
      }

      id = R.id.viewExpend;
      LinearLayout viewExpend = ViewBindings.findChildViewById(rootView, id);
      if (viewExpend == null) {
        break missingId;
      }

      id = R.id.viewGet;
      LinearLayout viewGet = ViewBindings.findChildViewById(rootView, id);
      if (viewGet == null) {
        break missingId;
      }

      id = R.id.viewPass;
      LinearLayout viewPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPass == null) {
        break missingId;
      }

      id = R.id.viewPay;
      LinearLayout viewPay = ViewBindings.findChildViewById(rootView, id);
      if (viewPay == null) {
        break missingId;
      }

      id = R.id.viewRefund;
      LinearLayout viewRefund = ViewBindings.findChildViewById(rootView, id);
      if (viewRefund == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup above and then fails here with a
      // ClassCastException instead of the missing-view error.
      return new DialogFragmentSelectFilterBinding((RelativeLayout) rootView, cbBack, cbExpendi,
          cbGet, cbPass, cbPay, cbRefund, edtName, fAmount, fCheckNumber, fDatePayment, fabSelect,
          header, imageView8, imgCancelBank, imgbFDate, imgbTDate, tAmount, tDatePayment, textView10,
          toCheckNumber, txtBank, txtName, viewBack, viewCheckType, viewExpend, viewGet, viewPass,
          viewPay, viewRefund);
    }
    // getResourceName returns the full "package:type/entry" form, so in the example above the
    // message ends in ":id/cb_expendi". The local name shares its spelling with the block label,
    // which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
