/*
 * Holds direct references to the views of the fragment_check_details layout, so callers can reach
 * each one without searching the tree. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing tree to bind. Both routes end in bind, which looks up every
 * required child by id and stops at the first one that is absent. If all are present, it passes
 * them to the private constructor. The resulting object keeps the RelativeLayout root, returned by
 * getRoot, and its fields never change after construction.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AATextViewUnitMoney;

/**
 * Every public field is final and is set only by the constructor, which only bind calls, so a
 * built instance holds a non-null view for each id that bind checks.
 */
public final class FragmentCheckDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, so callers get the layout root
   * without casting it themselves.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgCall;

  @NonNull
  public final ImageButton imgEdt;

  @NonNull
  public final LinearLayout lilAccuntNumber;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SwitchMaterial swhIsRegister;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtBank;

  @NonNull
  public final AppCompatTextView txtCheckNumber;

  @NonNull
  public final AppCompatTextView txtDatePay;

  @NonNull
  public final AppCompatTextView txtDateSave;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtNationalCode;

  @NonNull
  public final AppCompatTextView txtReminde;

  @NonNull
  public final AppCompatTextView txtSayadiNumber;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AATextViewUnitMoney txtUnit;

  @NonNull
  public final LinearLayout viewIsRegister;

  @NonNull
  public final LinearLayout viewNationalCode;

  @NonNull
  public final LinearLayout viewSayaiNumber;

  /**
   * Private, so an instance can only be obtained through bind after every lookup has succeeded. It
   * stores the arguments as given and does not check them again.
   */
  private FragmentCheckDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgCall,
      @NonNull ImageButton imgEdt, @NonNull LinearLayout lilAccuntNumber,
      @NonNull ScrollView scrollView2, @NonNull SwitchMaterial swhIsRegister,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView15,
      @NonNull AppCompatTextView textView17, @NonNull AppCompatTextView textView19,
      @NonNull AppCompatTextView textView20, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtBank,
      @NonNull AppCompatTextView txtCheckNumber, @NonNull AppCompatTextView txtDatePay,
      @NonNull AppCompatTextView txtDateSave, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtNationalCode,
      @NonNull AppCompatTextView txtReminde, @NonNull AppCompatTextView txtSayadiNumber,
      @NonNull AppCompatTextView txtTime, @NonNull AATextViewUnitMoney txtUnit,
      @NonNull LinearLayout viewIsRegister, @NonNull LinearLayout viewNationalCode,
      @NonNull LinearLayout viewSayaiNumber) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgEdt = imgEdt;
    this.lilAccuntNumber = lilAccuntNumber;
    this.scrollView2 = scrollView2;
    this.swhIsRegister = swhIsRegister;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.txtAmount = txtAmount;
    this.txtBank = txtBank;
    this.txtCheckNumber = txtCheckNumber;
    this.txtDatePay = txtDatePay;
    this.txtDateSave = txtDateSave;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtNationalCode = txtNationalCode;
    this.txtReminde = txtReminde;
    this.txtSayadiNumber = txtSayadiNumber;
    this.txtTime = txtTime;
    this.txtUnit = txtUnit;
    this.viewIsRegister = viewIsRegister;
    this.viewNationalCode = viewNationalCode;
    this.viewSayaiNumber = viewSayaiNumber;
  }

  /**
   * Narrows the return type from View to RelativeLayout. The object returned is the same one bind
   * received, not a copy or a child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attach. The root then has no parent to
   * resolve its layout_ attributes against and is left detached for the caller to place.
   */
  @NonNull
  public static FragmentCheckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. Passing parent still
    // lets the root's layout parameters be built for that parent, and attaching is done separately
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_check_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent this throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind then throws for a missing view, the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any tree, whether just inflated or already on screen. The lookups search rootView's
   * descendants, and rootView itself must be a RelativeLayout or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentCheckDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so that after a break id still names the view that
      // failed. The first absent view in this order is the one reported, even if later ones are
      // missing too.
      id = R.id.img_call;
      // The generic result is cast to the declared type on assignment. A view with this id but of
      // an unrelated class therefore throws ClassCastException here instead of being reported as
      // missing.
      ImageButton imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_edt;
      ImageButton imgEdt = ViewBindings.findChildViewById(rootView, id);
      if (imgEdt == null) {
        break missingId;
      }

      id = R.id.lil_accunt_number;
      LinearLayout lilAccuntNumber = ViewBindings.findChildViewById(rootView, id);
      if (lilAccuntNumber == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.swhIsRegister;
      SwitchMaterial swhIsRegister = ViewBindings.findChildViewById(rootView, id);
      if (swhIsRegister == null) {
        break missingId;
      }

      id = R.id.textView11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      AppCompatTextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      AppCompatTextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      AppCompatTextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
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

      id = R.id.txt_check_number;
      AppCompatTextView txtCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckNumber == null) {
        break missingId;
      }

      id = R.id.txt_date_pay;
      AppCompatTextView txtDatePay = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePay == null) {
        break missingId;
      }

      id = R.id.txtDateSave;
      AppCompatTextView txtDateSave = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSave == null) {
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

      id = R.id.txtNationalCode;
      AppCompatTextView txtNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtNationalCode == null) {
        break missingId;
      }

      id = R.id.txt_reminde;
      AppCompatTextView txtReminde = ViewBindings.findChildViewById(rootView, id);
      if (txtReminde == null) {
        break missingId;
      }

      id = R.id.txtSayadiNumber;
      AppCompatTextView txtSayadiNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSayadiNumber == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.viewIsRegister;
      LinearLayout viewIsRegister = ViewBindings.findChildViewById(rootView, id);
      if (viewIsRegister == null) {
        break missingId;
      }

      id = R.id.viewNationalCode;
      LinearLayout viewNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (viewNationalCode == null) {
        break missingId;
      }

      id = R.id.viewSayaiNumber;
      LinearLayout viewSayaiNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewSayaiNumber == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view. The cast of rootView happens here, after
      // the lookups, so a wrong root type only shows up once every child is present.
      return new FragmentCheckDetailsBinding((RelativeLayout) rootView, imgCall, imgEdt,
          lilAccuntNumber, scrollView2, swhIsRegister, textView11, textView15, textView17,
          textView19, textView20, textView3, textView5, textView9, txtAmount, txtBank,
          txtCheckNumber, txtDatePay, txtDateSave, txtDesc, txtName, txtNationalCode, txtReminde,
          txtSayadiNumber, txtTime, txtUnit, viewIsRegister, viewNationalCode, viewSayaiNumber);
    }
    // Turns the int id into its full resource name, of the form package:id/entry. For example, if
    // txt_bank is absent, the lookups from img_call through txt_amount succeed, id is left at
    // R.id.txt_bank, and the message ends with a name ending in id/txt_bank.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of both inflate methods never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
