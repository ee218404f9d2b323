/*
 * Binds the mdtp_done_button layout, a LinearLayout holding two AAButtons, so callers reach cancel
 * and ok through fields. inflate creates the view and hands it to bind. bind finds cancel and then
 * ok by ID and throws naming the first one missing. doneBackground is not looked up: it is the
 * root cast to LinearLayout, the same object getRoot returns.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;

public final class MdtpDoneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAButton cancel;

  /**
   * Same object as the root, taken by cast in bind rather than by ID search.
   */
  @NonNull
  public final LinearLayout doneBackground;

  @NonNull
  public final AAButton ok;

  private MdtpDoneButtonBinding(@NonNull LinearLayout rootView, @NonNull AAButton cancel,
      @NonNull LinearLayout doneBackground, @NonNull AAButton ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.doneBackground = doneBackground;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDoneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated LinearLayout instead of parent, which bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.mdtp_done_button, parent, false);
    // When attachToParent is true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDoneButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a missing ok breaks out with id equal to R.id.ok and the
    // message names that view.
    missingId: {
      id = R.id.cancel;
      AAButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root is not reachable through findChildViewById, which searches only its descendants,
      // so it is cast directly.
      LinearLayout doneBackground = (LinearLayout) rootView;

      id = R.id.ok;
      AAButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new MdtpDoneButtonBinding((LinearLayout) rootView, cancel, doneBackground, ok);
    }
    // Reached only by a break; the resource name replaces the raw integer ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
