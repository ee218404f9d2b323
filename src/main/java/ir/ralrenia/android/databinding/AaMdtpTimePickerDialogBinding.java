/*
 * Binds the aa_mdtp_time_picker_dialog layout: a LinearLayout root holding a time display
 * background, a RadialPickerLayout and a header text view. inflate always ends in bind, which
 * resolves three child ids and the root and throws on the first missing id, so a returned binding
 * has no null field.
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
import ir.ralrenia.android.helper.mycalendar.time.RadialPickerLayout;

public final class AaMdtpTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timeDisplayBackground;

  @NonNull
  public final RadialPickerLayout timePicker;

  /**
   * Same object as rootView; bind fills both fields from the root.
   */
  @NonNull
  public final LinearLayout timePickerDialog;

  @NonNull
  public final AppCompatTextView timePickerHeader;

  private AaMdtpTimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timeDisplayBackground, @NonNull RadialPickerLayout timePicker,
      @NonNull LinearLayout timePickerDialog, @NonNull AppCompatTextView timePickerHeader) {
    this.rootView = rootView;
    this.timeDisplayBackground = timeDisplayBackground;
    this.timePicker = timePicker;
    this.timePickerDialog = timePickerDialog;
    this.timePickerHeader = timePickerHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaMdtpTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaMdtpTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.aa_mdtp_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaMdtpTimePickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is time_display_background, time_picker, then time_picker_header. The root cast
    // sits between the last two, so a root that is not a LinearLayout throws ClassCastException
    // before the header is checked.
    missingId: {
      id = R.id.time_display_background;
      LinearLayout timeDisplayBackground = ViewBindings.findChildViewById(rootView, id);
      if (timeDisplayBackground == null) {
        break missingId;
      }

      id = R.id.time_picker;
      RadialPickerLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      LinearLayout timePickerDialog = (LinearLayout) rootView;

      id = R.id.time_picker_header;
      AppCompatTextView timePickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (timePickerHeader == null) {
        break missingId;
      }

      return new AaMdtpTimePickerDialogBinding((LinearLayout) rootView, timeDisplayBackground,
          timePicker, timePickerDialog, timePickerHeader);
    }
    // id still holds the lookup that failed. For example, a missing time_picker leaves id at
    // R.id.time_picker, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
