/*
 * Binds the alert_dialog_progress_waiting layout, a RelativeLayout root with a ProgressBar and two
 * text views. inflate produces the view tree, and bind resolves the three children by ID before
 * the private constructor stores them, so the fields and the root are fixed for the binding's
 * lifetime.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class AlertDialogProgressWaitingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields use camel case, while bind looks them up by the IDs alert_dialog_progress,
   * tv_dialog_description and tv_dialog_title.
   */
  @NonNull
  public final ProgressBar alertDialogProgress;

  @NonNull
  public final AppCompatTextView tvDialogDescription;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private AlertDialogProgressWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar alertDialogProgress, @NonNull AppCompatTextView tvDialogDescription,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.alertDialogProgress = alertDialogProgress;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogProgressWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogProgressWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.alert_dialog_progress_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogProgressWaitingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Three lookups, progress bar first and title last; the first one absent is the one reported,
    // and nothing is built until all three exist.
    missingId: {
      id = R.id.alert_dialog_progress;
      ProgressBar alertDialogProgress = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogProgress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      AppCompatTextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new AlertDialogProgressWaitingBinding((RelativeLayout) rootView, alertDialogProgress,
          tvDialogDescription, tvDialogTitle);
    }
    // Resolves the failing ID to its resource name, e.g. one ending in id/tv_dialog_title when the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
