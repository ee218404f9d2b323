/*
 * Holds typed references to the views of the custom_snackbar layout. The static inflate methods
 * build the view tree and hand it to bind, which finds the button and text view by ID and wraps
 * them with the root in an immutable instance. Callers reach the views through the public final
 * fields and the whole tree through getRoot.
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
import ir.ralrenia.android.helper.View.AAButton;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AAButton snackBtn;

  @NonNull
  public final AppCompatTextView snackText;

  private CustomSnackbarBinding(@NonNull RelativeLayout rootView, @NonNull AAButton snackBtn,
      @NonNull AppCompatTextView snackText) {
    this.rootView = rootView;
    this.snackBtn = snackBtn;
    this.snackText = snackText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView call below, so with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.snack_btn;
      AAButton snackBtn = ViewBindings.findChildViewById(rootView, id);
      if (snackBtn == null) {
        break missingId;
      }

      id = R.id.snack_text;
      AppCompatTextView snackText = ViewBindings.findChildViewById(rootView, id);
      if (snackText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new CustomSnackbarBinding((RelativeLayout) rootView, snackBtn, snackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
