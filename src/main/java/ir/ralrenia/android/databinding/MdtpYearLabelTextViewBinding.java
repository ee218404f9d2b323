/*
 * Wraps the mdtp_year_label_text_view layout, which is a single TextViewWithCircularIndicator, in
 * a binding. bind rejects null and casts the view, and the same instance is stored both as the
 * root and as monthTextView, so there is no child lookup and no missing-ID path.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.mycalendar.date.TextViewWithCircularIndicator;

public final class MdtpYearLabelTextViewBinding implements ViewBinding {
  @NonNull
  private final TextViewWithCircularIndicator rootView;

  /**
   * Alias of the root: the whole layout is this one text view.
   */
  @NonNull
  public final TextViewWithCircularIndicator monthTextView;

  private MdtpYearLabelTextViewBinding(@NonNull TextViewWithCircularIndicator rootView,
      @NonNull TextViewWithCircularIndicator monthTextView) {
    this.rootView = rootView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public TextViewWithCircularIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new view itself rather than parent; attaching is done by
    // hand after inflating.
    View root = inflater.inflate(R.layout.mdtp_year_label_text_view, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpYearLabelTextViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block null at runtime, so this explicit check supplies the
    // exception instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not a TextViewWithCircularIndicator.
    TextViewWithCircularIndicator monthTextView = (TextViewWithCircularIndicator) rootView;

    return new MdtpYearLabelTextViewBinding((TextViewWithCircularIndicator) rootView,
        monthTextView);
  }
}
