/*
 * Binds the aa_mdtp_time_header_label layout, whose RelativeLayout root holds several views: hours
 * and minutes, hour_space and minutes_space, a separator, ampm_label, ampm_hitspace and a center
 * view. bind resolves eight child ids in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Otherwise it returns one object whose fields are all non-null.
 * inflate always routes through bind.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.mycalendar.AccessibleTextView;

public final class AaMdtpTimeHeaderLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessibleTextView ampmHitspace;

  @NonNull
  public final AppCompatTextView ampmLabel;

  /**
   * Typed as plain View, so whatever widget the layout uses under center_view is accepted without
   * a narrower cast.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final AppCompatTextView hourSpace;

  @NonNull
  public final AccessibleTextView hours;

  @NonNull
  public final AccessibleTextView minutes;

  @NonNull
  public final AppCompatTextView minutesSpace;

  @NonNull
  public final AppCompatTextView separator;

  /**
   * Same object as rootView; bind stores the root in both fields.
   */
  @NonNull
  public final RelativeLayout timeDisplay;

  private AaMdtpTimeHeaderLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessibleTextView ampmHitspace, @NonNull AppCompatTextView ampmLabel,
      @NonNull View centerView, @NonNull AppCompatTextView hourSpace,
      @NonNull AccessibleTextView hours, @NonNull AccessibleTextView minutes,
      @NonNull AppCompatTextView minutesSpace, @NonNull AppCompatTextView separator,
      @NonNull RelativeLayout timeDisplay) {
    this.rootView = rootView;
    this.ampmHitspace = ampmHitspace;
    this.ampmLabel = ampmLabel;
    this.centerView = centerView;
    this.hourSpace = hourSpace;
    this.hours = hours;
    this.minutes = minutes;
    this.minutesSpace = minutesSpace;
    this.separator = separator;
    this.timeDisplay = timeDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaMdtpTimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaMdtpTimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. A null parent with attachToParent true makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.aa_mdtp_time_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaMdtpTimeHeaderLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from ampm_hitspace through separator. Each null breaks out of
    // the block with id still set to the failing lookup. For example, a layout missing only hours
    // reports hours, and minutes and the later ids are never checked.
    missingId: {
      id = R.id.ampm_hitspace;
      AccessibleTextView ampmHitspace = ViewBindings.findChildViewById(rootView, id);
      if (ampmHitspace == null) {
        break missingId;
      }

      id = R.id.ampm_label;
      AppCompatTextView ampmLabel = ViewBindings.findChildViewById(rootView, id);
      if (ampmLabel == null) {
        break missingId;
      }

      id = R.id.center_view;
      // ampm_hitspace, hours and minutes are declared AccessibleTextView, while the other text
      // views are AppCompatTextView. The field type must match the view class in the layout, or
      // the assignment throws ClassCastException.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.hour_space;
      AppCompatTextView hourSpace = ViewBindings.findChildViewById(rootView, id);
      if (hourSpace == null) {
        break missingId;
      }

      id = R.id.hours;
      AccessibleTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      AccessibleTextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_space;
      AppCompatTextView minutesSpace = ViewBindings.findChildViewById(rootView, id);
      if (minutesSpace == null) {
        break missingId;
      }

      id = R.id.separator;
      AppCompatTextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root itself is not looked up; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout timeDisplay = (RelativeLayout) rootView;

      return new AaMdtpTimeHeaderLabelBinding((RelativeLayout) rootView, ampmHitspace, ampmLabel,
          centerView, hourSpace, hours, minutes, minutesSpace, separator, timeDisplay);
    }
    // Turns the numeric id into its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
