/*
 * Binds the views of the activity_add layout to typed, final fields so callers can reach each one
 * without repeated lookups. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind directly on a root that is already inflated. bind looks up
 * each required child by id, casts the root to ConstraintLayout and passes everything to the
 * private constructor. If any child is absent, bind throws instead of returning a partial binding.
 * Once built, the binding holds fixed references, and getRoot returns the same view that bind
 * searched.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAAutoCompleteTextView;
import ir.ralrenia.android.helper.View.AAEditText;
import ir.ralrenia.android.helper.View.AARadioButton;
import ir.ralrenia.android.helper.View.AAToggle;

/**
 * Holds one reference per bound view. Instances come only from bind, because the constructor is
 * private, so every instance has already passed the null checks there.
 */
public final class ActivityAddBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot. It is the same object as the public root
   * field, stored twice under two names.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and non-null once constructed, because bind builds a
   * binding only when every lookup has succeeded. A caller never needs to null-check these fields.
   */
  @NonNull
  public final TableRow SayadiNumberView;

  @NonNull
  public final RelativeLayout addMore;

  @NonNull
  public final AAEditText edtCheckNumber;

  @NonNull
  public final AAEditText edtDesc;

  @NonNull
  public final AAEditText edtName;

  @NonNull
  public final AAEditText edtNationalCode;

  /**
   * Typed as AAAutoCompleteTextView rather than AAEditText like the other edt fields. If the
   * layout ever declares a different class under this id, the assignment in bind fails with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AAAutoCompleteTextView edtNumber;

  @NonNull
  public final AAEditText edtSayadiNumber;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgAlarm;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageButton imgCheckbook;

  @NonNull
  public final ImageView imgDay;

  @NonNull
  public final TableRow lilAccuntNumber;

  @NonNull
  public final TableRow llBank;

  @NonNull
  public final TableRow llDateDrag;

  @NonNull
  public final TableRow llDatePay;

  @NonNull
  public final TableRow llIsget;

  @NonNull
  public final TableRow llName;

  @NonNull
  public final LinearLayout llSetAram;

  @NonNull
  public final LinearLayout moreText;

  @NonNull
  public final AARadioButton rdbGet;

  @NonNull
  public final AARadioButton rdbPay;

  /**
   * Refers to the same object as rootView. bind obtains it by casting the root rather than by
   * lookup, so it never triggers the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RelativeLayout rowChecknumber;

  @NonNull
  public final LinearLayout rowMore;

  @NonNull
  public final TableRow rowReminder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwitchMaterial swhIsRegister;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ImageView titleBackArrow;

  @NonNull
  public final AAToggle toggleAlarm;

  @NonNull
  public final AAToggle toggleReminder;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtBank;

  @NonNull
  public final AppCompatTextView txtDatePayment;

  @NonNull
  public final AppCompatTextView txtDateSave;

  @NonNull
  public final AppCompatTextView txtRemiderDay;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final TableRow viewAmount;

  @NonNull
  public final TableRow viewIsRegister;

  @NonNull
  public final TableRow viewNationalCode;

  @NonNull
  public final ImageButton viewPhonebook;

  @NonNull
  public final LinearLayout viewSelectGet;

  @NonNull
  public final LinearLayout viewSelectPay;

  /**
   * Only assigns, with no checks of its own, and relies on bind having rejected nulls first. The
   * parameters follow the field order, so a new field needs a parameter, an assignment and an
   * argument in bind's return, all in matching positions.
   */
  private ActivityAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableRow SayadiNumberView, @NonNull RelativeLayout addMore,
      @NonNull AAEditText edtCheckNumber, @NonNull AAEditText edtDesc, @NonNull AAEditText edtName,
      @NonNull AAEditText edtNationalCode, @NonNull AAAutoCompleteTextView edtNumber,
      @NonNull AAEditText edtSayadiNumber, @NonNull FloatingActionButton fabAdd,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imgAlarm,
      @NonNull ImageView imgBank, @NonNull ImageButton imgCheckbook, @NonNull ImageView imgDay,
      @NonNull TableRow lilAccuntNumber, @NonNull TableRow llBank, @NonNull TableRow llDateDrag,
      @NonNull TableRow llDatePay, @NonNull TableRow llIsget, @NonNull TableRow llName,
      @NonNull LinearLayout llSetAram, @NonNull LinearLayout moreText,
      @NonNull AARadioButton rdbGet, @NonNull AARadioButton rdbPay, @NonNull ConstraintLayout root,
      @NonNull RelativeLayout rowChecknumber, @NonNull LinearLayout rowMore,
      @NonNull TableRow rowReminder, @NonNull ScrollView scrollView,
      @NonNull SwitchMaterial swhIsRegister, @NonNull TableLayout table,
      @NonNull ImageView titleBackArrow, @NonNull AAToggle toggleAlarm,
      @NonNull AAToggle toggleReminder, @NonNull LinearLayout toolbar,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtBank,
      @NonNull AppCompatTextView txtDatePayment, @NonNull AppCompatTextView txtDateSave,
      @NonNull AppCompatTextView txtRemiderDay, @NonNull AppCompatTextView txtTime,
      @NonNull AppCompatTextView txtTitle, @NonNull TableRow viewAmount,
      @NonNull TableRow viewIsRegister, @NonNull TableRow viewNationalCode,
      @NonNull ImageButton viewPhonebook, @NonNull LinearLayout viewSelectGet,
      @NonNull LinearLayout viewSelectPay) {
    this.rootView = rootView;
    this.SayadiNumberView = SayadiNumberView;
    this.addMore = addMore;
    this.edtCheckNumber = edtCheckNumber;
    this.edtDesc = edtDesc;
    this.edtName = edtName;
    this.edtNationalCode = edtNationalCode;
    this.edtNumber = edtNumber;
    this.edtSayadiNumber = edtSayadiNumber;
    this.fabAdd = fabAdd;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imgAlarm = imgAlarm;
    this.imgBank = imgBank;
    this.imgCheckbook = imgCheckbook;
    this.imgDay = imgDay;
    this.lilAccuntNumber = lilAccuntNumber;
    this.llBank = llBank;
    this.llDateDrag = llDateDrag;
    this.llDatePay = llDatePay;
    this.llIsget = llIsget;
    this.llName = llName;
    this.llSetAram = llSetAram;
    this.moreText = moreText;
    this.rdbGet = rdbGet;
    this.rdbPay = rdbPay;
    this.root = root;
    this.rowChecknumber = rowChecknumber;
    this.rowMore = rowMore;
    this.rowReminder = rowReminder;
    this.scrollView = scrollView;
    this.swhIsRegister = swhIsRegister;
    this.table = table;
    this.titleBackArrow = titleBackArrow;
    this.toggleAlarm = toggleAlarm;
    this.toggleReminder = toggleReminder;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtBank = txtBank;
    this.txtDatePayment = txtDatePayment;
    this.txtDateSave = txtDateSave;
    this.txtRemiderDay = txtRemiderDay;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.viewAmount = viewAmount;
    this.viewIsRegister = viewIsRegister;
    this.viewNationalCode = viewNationalCode;
    this.viewPhonebook = viewPhonebook;
    this.viewSelectGet = viewSelectGet;
    this.viewSelectPay = viewSelectPay;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout. This is valid
   * because bind casts the root to that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root is not attached anywhere. Its layout_ attributes
   * are also not turned into LayoutParams, because there is no parent to generate them. The caller
   * is expected to attach the root itself, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_add and optionally adds it to parent. It then delegates to bind, so a layout
   * lacking any required id fails here with the same exception bind throws.
   */
  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true,
    // LayoutInflater.inflate returns the parent instead of the layout's own root, and bind would
    // then search and cast the wrong view. With a non-null parent, false still lets the parent
    // generate LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_add, parent, false);
    // When attachToParent is true, parent must be non-null, because it receives addView directly.
    // Attaching happens before bind, so the root is already in the parent even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated activity_add root. It looks up every required child
   * under rootView, then casts rootView itself to ConstraintLayout. It returns a fully populated
   * binding or throws, and never returns a partial one.
   */
  @NonNull
  public static ActivityAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block has two ways out. A normal exit happens only through the return at its
    // end; any break jumps past the block straight to the code that builds the error message.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the lookup
      // that failed. The error message depends on this order.
      id = R.id.SayadiNumberView;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and returns null when none matches. The generic result is cast to the declared local type,
      // so a view of the wrong class raises a ClassCastException here instead.
      TableRow SayadiNumberView = ViewBindings.findChildViewById(rootView, id);
      if (SayadiNumberView == null) {
        break missingId;
      }

      id = R.id.add_more;
      // The lookup order decides which id is reported when several views are missing. For example,
      // if both add_more and edtName are absent, the break happens here, and the message names
      // add_more.
      RelativeLayout addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      id = R.id.edtCheckNumber;
      AAEditText edtCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckNumber == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      AAEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edtName;
      AAEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtNationalCode;
      AAEditText edtNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (edtNationalCode == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      AAAutoCompleteTextView edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edtSayadiNumber;
      AAEditText edtSayadiNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtSayadiNumber == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.img_alarm;
      ImageView imgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imgAlarm == null) {
        break missingId;
      }

      id = R.id.img_bank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.imgCheckbook;
      ImageButton imgCheckbook = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckbook == null) {
        break missingId;
      }

      id = R.id.img_day;
      ImageView imgDay = ViewBindings.findChildViewById(rootView, id);
      if (imgDay == null) {
        break missingId;
      }

      id = R.id.lil_accunt_number;
      TableRow lilAccuntNumber = ViewBindings.findChildViewById(rootView, id);
      if (lilAccuntNumber == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      TableRow llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_date_drag;
      TableRow llDateDrag = ViewBindings.findChildViewById(rootView, id);
      if (llDateDrag == null) {
        break missingId;
      }

      id = R.id.ll_date_pay;
      TableRow llDatePay = ViewBindings.findChildViewById(rootView, id);
      if (llDatePay == null) {
        break missingId;
      }

      id = R.id.ll_isget;
      TableRow llIsget = ViewBindings.findChildViewById(rootView, id);
      if (llIsget == null) {
        break missingId;
      }

      id = R.id.ll_name;
      TableRow llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_setAram;
      LinearLayout llSetAram = ViewBindings.findChildViewById(rootView, id);
      if (llSetAram == null) {
        break missingId;
      }

      id = R.id.more_text;
      LinearLayout moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.rdb_get;
      AARadioButton rdbGet = ViewBindings.findChildViewById(rootView, id);
      if (rdbGet == null) {
        break missingId;
      }

      id = R.id.rdb_pay;
      AARadioButton rdbPay = ViewBindings.findChildViewById(rootView, id);
      if (rdbPay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView and would not match rootView itself. Because the cast sits in the middle of the
      // sequence, the outcome depends on where a failure happens. A root of another class with
      // rdb_pay missing fails earlier with the missing-view exception. The same root with all
      // views up to rdb_pay present fails here with a ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups continue after the cast. A missing row_checknumber or any later id is therefore
      // reported only once the root has proved to be a ConstraintLayout.
      id = R.id.row_checknumber;
      RelativeLayout rowChecknumber = ViewBindings.findChildViewById(rootView, id);
      if (rowChecknumber == null) {
        break missingId;
      }

      id = R.id.row_more;
      LinearLayout rowMore = ViewBindings.findChildViewById(rootView, id);
      if (rowMore == null) {
        break missingId;
      }

      id = R.id.row_reminder;
      TableRow rowReminder = ViewBindings.findChildViewById(rootView, id);
      if (rowReminder == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView and table are looked up independently, like every other id. Nesting in the
      // layout does not matter, because the search covers all descendants of rootView.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swhIsRegister;
      SwitchMaterial swhIsRegister = ViewBindings.findChildViewById(rootView, id);
      if (swhIsRegister == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.title_back_arrow;
      ImageView titleBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleBackArrow == null) {
        break missingId;
      }

      id = R.id.toggleAlarm;
      AAToggle toggleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (toggleAlarm == null) {
        break missingId;
      }

      id = R.id.toggleReminder;
      AAToggle toggleReminder = ViewBindings.findChildViewById(rootView, id);
      if (toggleReminder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBank;
      AppCompatTextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txt_date_payment;
      AppCompatTextView txtDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePayment == null) {
        break missingId;
      }

      id = R.id.txtDateSave;
      AppCompatTextView txtDateSave = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSave == null) {
        break missingId;
      }

      id = R.id.txtRemiderDay;
      AppCompatTextView txtRemiderDay = ViewBindings.findChildViewById(rootView, id);
      if (txtRemiderDay == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewAmount;
      TableRow viewAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.viewIsRegister;
      TableRow viewIsRegister = ViewBindings.findChildViewById(rootView, id);
      if (viewIsRegister == null) {
        break missingId;
      }

      id = R.id.viewNationalCode;
      TableRow viewNationalCode = ViewBindings.findChildViewById(rootView, id);
      if (viewNationalCode == null) {
        break missingId;
      }

      id = R.id.viewPhonebook;
      ImageButton viewPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (viewPhonebook == null) {
        break missingId;
      }

      id = R.id.viewSelectGet;
      LinearLayout viewSelectGet = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectGet == null) {
        break missingId;
      }

      id = R.id.viewSelectPay;
      // Last lookup; when it succeeds, every local holds a non-null view of its declared type.
      LinearLayout viewSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPay == null) {
        break missingId;
      }

      // rootView is cast again and passed as the first argument, while root, the result of the
      // earlier cast, is passed in its own slot. Both refer to the same object. The argument order
      // must match the constructor parameters one for one. Adjacent parameters of the same type,
      // such as the TableRow or ImageView runs, would compile even if swapped and silently bind
      // the wrong view.
      return new ActivityAddBinding((ConstraintLayout) rootView, SayadiNumberView, addMore,
          edtCheckNumber, edtDesc, edtName, edtNationalCode, edtNumber, edtSayadiNumber, fabAdd,
          imageView, imageView2, imageView4, imageView5, imageView6, imgAlarm, imgBank,
          imgCheckbook, imgDay, lilAccuntNumber, llBank, llDateDrag, llDatePay, llIsget, llName,
          llSetAram, moreText, rdbGet, rdbPay, root, rowChecknumber, rowMore, rowReminder,
          scrollView, swhIsRegister, table, titleBackArrow, toggleAlarm, toggleReminder, toolbar,
          txtAmount, txtBank, txtDatePayment, txtDateSave, txtRemiderDay, txtTime, txtTitle,
          viewAmount, viewIsRegister, viewNationalCode, viewPhonebook, viewSelectGet,
          viewSelectPay);
    }
    // Reached only through a break, so id names the failed lookup. getResourceName returns the
    // full name in the form package:type/entry. For example, a missing edtName gives a name ending
    // in id/edtName. Since every id comes from R, the lookup of the name itself is expected to
    // succeed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, matching the non-null
    // return contract of bind. Both inflate overloads surface this same exception to their
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
