/*
 * Holds typed references to the passive-check details layout: an edit button, a scroll view, a
 * registration switch, many text views for amount, bank, dates, names, codes and description, a
 * money-unit view, and several LinearLayout containers. inflate inflates
 * fragment_passive_check_details and passes the root to bind. bind performs all twenty-five child
 * lookups in a fixed order before calling the private constructor. If any one is missing, bind
 * throws a NullPointerException naming that id, and no binding is returned. mainmenu and rootView
 * refer to the same RelativeLayout.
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

public final class FragmentPassiveCheckDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same cast root here and in mainmenu.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgEdt;

  @NonNull
  public final LinearLayout lilAccuntNumber;

  /**
   * Not a child view: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mainmenu;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SwitchMaterial swhIsRegister;

  /**
   * The six textView fields are required like the named ones, and bind fails if any of them is
   * absent from the layout.
   */
  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView15;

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
  public final AppCompatTextView txtCheckCounterparty;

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
  public final AppCompatTextView txtSayadiNumber;

  /**
   * Typed as the custom AATextViewUnitMoney, so the view with id txtUnit must be of that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AATextViewUnitMoney txtUnit;

  @NonNull
  public final LinearLayout viewCounterParty;

  @NonNull
  public final LinearLayout viewIsRegister;

  @NonNull
  public final LinearLayout viewNationalCode;

  @NonNull
  public final LinearLayout viewSayaiNumber;

  /**
   * Only bind calls this, after every lookup returned a view. Arguments must follow the field
   * order exactly, because many parameters share the AppCompatTextView type and a swapped pair
   * would still compile.
   */
  private FragmentPassiveCheckDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgEdt, @NonNull LinearLayout lilAccuntNumber,
      @NonNull RelativeLayout mainmenu, @NonNull ScrollView scrollView2,
      @NonNull SwitchMaterial swhIsRegister, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView20,
      @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView txtAmount,
      @NonNull AppCompatTextView txtBank, @NonNull AppCompatTextView txtCheckCounterparty,
      @NonNull AppCompatTextView txtCheckNumber, @NonNull AppCompatTextView txtDatePay,
      @NonNull AppCompatTextView txtDateSave, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtNationalCode,
      @NonNull AppCompatTextView txtSayadiNumber, @NonNull AATextViewUnitMoney txtUnit,
      @NonNull LinearLayout viewCounterParty, @NonNull LinearLayout viewIsRegister,
      @NonNull LinearLayout viewNationalCode, @NonNull LinearLayout viewSayaiNumber) {
    this.rootView = rootView;
    this.imgEdt = imgEdt;
    this.lilAccuntNumber = lilAccuntNumber;
    this.mainmenu = mainmenu;
    this.scrollView2 = scrollView2;
    this.swhIsRegister = swhIsRegister;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView20 = textView20;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.txtAmount = txtAmount;
    this.txtBank = txtBank;
    this.txtCheckCounterparty = txtCheckCounterparty;
    this.txtCheckNumber = txtCheckNumber;
    this.txtDatePay = txtDatePay;
    this.txtDateSave = txtDateSave;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtNationalCode = txtNationalCode;
    this.txtSayadiNumber = txtSayadiNumber;
    this.txtUnit = txtUnit;
    this.viewCounterParty = viewCounterParty;
    this.viewIsRegister = viewIsRegister;
    this.viewNationalCode = viewNationalCode;
    this.viewSayaiNumber = viewSayaiNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassiveCheckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the root detached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassiveCheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a given parent still supplies layout parameters; addView then
    // attaches it. addView throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_passive_check_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassiveCheckDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id.
    // Views earlier in the sequence are reported first: a missing txt_amount is named even if
    // txtUnit is also absent.
    missingId: {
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

      // Cast rather than looked up, since the child search does not return the root itself. A root
      // that is not a RelativeLayout throws ClassCastException here, before scrollView2 is
      // checked.
      RelativeLayout mainmenu = (RelativeLayout) rootView;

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

      id = R.id.txt_check_counterparty;
      AppCompatTextView txtCheckCounterparty = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckCounterparty == null) {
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

      id = R.id.txtSayadiNumber;
      AppCompatTextView txtSayadiNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSayadiNumber == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.view_counter_party;
      LinearLayout viewCounterParty = ViewBindings.findChildViewById(rootView, id);
      if (viewCounterParty == null) {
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

      // rootView is cast again for the first parameter, so it and mainmenu receive one object.
      return new FragmentPassiveCheckDetailsBinding((RelativeLayout) rootView, imgEdt,
          lilAccuntNumber, mainmenu, scrollView2, swhIsRegister, textView11, textView15,
          textView20, textView3, textView5, textView9, txtAmount, txtBank, txtCheckCounterparty,
          txtCheckNumber, txtDatePay, txtDateSave, txtDesc, txtName, txtNationalCode, txtSayadiNumber,
          txtUnit, viewCounterParty, viewIsRegister, viewNationalCode, viewSayaiNumber);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
