/*
 * Wraps the mdtp_date_picker_header_view layout, which consists of a single AppCompatTextView, in
 * a binding. With no children to look up, bind only checks for null and casts the given view, so
 * getRoot and datePickerHeader both return that same object.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.ralrenia.android.R;

public final class MdtpDatePickerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Alias of the root view, not a child.
   */
  @NonNull
  public final AppCompatTextView datePickerHeader;

  private MdtpDatePickerHeaderViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView datePickerHeader) {
    this.rootView = rootView;
    this.datePickerHeader = datePickerHeader;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new view itself; attaching to parent, which must then be
    // non-null, happens separately.
    View root = inflater.inflate(R.layout.mdtp_date_picker_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerHeaderViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null view is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an AppCompatTextView.
    AppCompatTextView datePickerHeader = (AppCompatTextView) rootView;

    return new MdtpDatePickerHeaderViewBinding((AppCompatTextView) rootView, datePickerHeader);
  }
}
