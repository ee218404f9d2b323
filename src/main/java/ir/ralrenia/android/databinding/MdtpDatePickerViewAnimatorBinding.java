/*
 * Wraps the mdtp_date_picker_view_animator layout, whose only view is the app's
 * AccessibleDateAnimator, in a binding. bind checks for null and casts the view once, and both
 * getRoot and animator return that same instance, so the binding adds typing but no lookup.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.mycalendar.date.AccessibleDateAnimator;

public final class MdtpDatePickerViewAnimatorBinding implements ViewBinding {
  @NonNull
  private final AccessibleDateAnimator rootView;

  /**
   * Same object as the root; the layout has no separate child with this role.
   */
  @NonNull
  public final AccessibleDateAnimator animator;

  private MdtpDatePickerViewAnimatorBinding(@NonNull AccessibleDateAnimator rootView,
      @NonNull AccessibleDateAnimator animator) {
    this.rootView = rootView;
    this.animator = animator;
  }

  @Override
  @NonNull
  public AccessibleDateAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new animator rather than parent, and parent is only used
    // for layout params here.
    View root = inflater.inflate(R.layout.mdtp_date_picker_view_animator, parent, false);
    // attachToParent requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so this check gives a clear exception message
    // instead of a failure inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AccessibleDateAnimator or this cast throws ClassCastException.
    AccessibleDateAnimator animator = (AccessibleDateAnimator) rootView;

    return new MdtpDatePickerViewAnimatorBinding((AccessibleDateAnimator) rootView, animator);
  }
}
