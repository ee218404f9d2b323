/*
 * Binds the toast layout, a LinearLayout that holds a single AppCompatTextView, to typed fields.
 * inflate produces the view and passes it to bind. bind finds textview_toast by ID and throws
 * naming it if absent. toastLayoutRoot is the root itself, cast rather than searched, so it and
 * getRoot return the same object.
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

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textviewToast;

  /**
   * Same instance as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  private ToastBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textviewToast,
      @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.textviewToast = textviewToast;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps inflate returning the toast's LinearLayout rather than parent, which bind must
    // receive.
    View root = inflater.inflate(R.layout.toast, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so breaking out leaves it set to R.id.textview_toast for the
    // exception message.
    missingId: {
      id = R.id.textview_toast;
      AppCompatTextView textviewToast = ViewBindings.findChildViewById(rootView, id);
      if (textviewToast == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only at descendants, so it is
      // cast directly.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new ToastBinding((LinearLayout) rootView, textviewToast, toastLayoutRoot);
    }
    // Reached only when textview_toast is missing; the resource name replaces the raw ID in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
