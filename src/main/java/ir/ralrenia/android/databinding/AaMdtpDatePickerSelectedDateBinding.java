/*
 * Binds the aa_mdtp_date_picker_selected_date layout to typed fields. inflate builds the view tree
 * and always ends in bind, which looks up five child views by id, casts the root and stores
 * everything in one object with final fields. If any lookup returns null, bind stops at the first
 * missing id and throws a NullPointerException naming that resource, so a returned binding never
 * holds a null field.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.mycalendar.AccessibleLinearLayout;
import ir.ralrenia.android.helper.mycalendar.AccessibleTextView;

public final class AaMdtpDatePickerSelectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView datePickerDay;

  @NonNull
  public final AppCompatTextView datePickerHeader;

  @NonNull
  public final AppCompatTextView datePickerMonth;

  @NonNull
  public final AccessibleLinearLayout datePickerMonthAndDay;

  @NonNull
  public final AccessibleTextView datePickerYear;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout dayPickerSelectedDateLayout;

  private AaMdtpDatePickerSelectedDateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView datePickerDay, @NonNull AppCompatTextView datePickerHeader,
      @NonNull AppCompatTextView datePickerMonth,
      @NonNull AccessibleLinearLayout datePickerMonthAndDay,
      @NonNull AccessibleTextView datePickerYear,
      @NonNull LinearLayout dayPickerSelectedDateLayout) {
    this.rootView = rootView;
    this.datePickerDay = datePickerDay;
    this.datePickerHeader = datePickerHeader;
    this.datePickerMonth = datePickerMonth;
    this.datePickerMonthAndDay = datePickerMonthAndDay;
    this.datePickerYear = datePickerYear;
    this.dayPickerSelectedDateLayout = dayPickerSelectedDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaMdtpDatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaMdtpDatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because addView is called separately, a null parent works only when attachToParent is false;
    // otherwise addView throws.
    View root = inflater.inflate(R.layout.aa_mdtp_date_picker_selected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaMdtpDatePickerSelectedDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single error path after it. id
    // always holds the last id tried, so the message names the first view found missing.
    missingId: {
      id = R.id.date_picker_day;
      // The result is cast to the declared type at assignment, so a view of another class under
      // this id fails with ClassCastException rather than returning null.
      AppCompatTextView datePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDay == null) {
        break missingId;
      }

      id = R.id.date_picker_header;
      AppCompatTextView datePickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHeader == null) {
        break missingId;
      }

      id = R.id.date_picker_month;
      AppCompatTextView datePickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonth == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day;
      AccessibleLinearLayout datePickerMonthAndDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthAndDay == null) {
        break missingId;
      }

      id = R.id.date_picker_year;
      AccessibleTextView datePickerYear = ViewBindings.findChildViewById(rootView, id);
      if (datePickerYear == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout dayPickerSelectedDateLayout = (LinearLayout) rootView;

      return new AaMdtpDatePickerSelectedDateBinding((LinearLayout) rootView, datePickerDay,
          datePickerHeader, datePickerMonth, datePickerMonthAndDay, datePickerYear,
          dayPickerSelectedDateLayout);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/date_picker_year when the year view is absent, and that name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
