/*
 * Wraps the text_month_name layout, a lone AppCompatTextView, in a binding. bind checks for null
 * and casts the view once, so getRoot and txtMonthName return the same instance and there is no
 * child lookup.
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

public final class TextMonthNameBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Alias of the root view; the layout contains nothing else.
   */
  @NonNull
  public final AppCompatTextView txtMonthName;

  private TextMonthNameBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtMonthName) {
    this.rootView = rootView;
    this.txtMonthName = txtMonthName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMonthNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMonthNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new text view instead of parent; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.text_month_name, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMonthNameBinding bind(@NonNull View rootView) {
    // Runtime guard, because the @NonNull annotation does not prevent a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here means the layout's root is not an AppCompatTextView.
    AppCompatTextView txtMonthName = (AppCompatTextView) rootView;

    return new TextMonthNameBinding((AppCompatTextView) rootView, txtMonthName);
  }
}
