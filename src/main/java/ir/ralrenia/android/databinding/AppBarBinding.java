/*
 * Binds the app_bar layout, an AppBarLayout root holding a Toolbar, two images, a ProgressBar and
 * a title text. Either inflate overload creates the tree and passes its root to bind. bind must
 * find all five children and cast the root to AppBarLayout before the private constructor stores
 * them. The resulting fields are final and read directly by callers.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.ralrenia.android.R;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ProgressBar prgSync;

  @NonNull
  public final AppCompatTextView txtTitle;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView imgFailed,
      @NonNull ImageView imgSync, @NonNull Toolbar myToolbar, @NonNull ProgressBar prgSync,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgFailed = imgFailed;
    this.imgSync = imgSync;
    this.myToolbar = myToolbar;
    this.prgSync = prgSync;
    this.txtTitle = txtTitle;
  }

  /**
   * Covariant override, so callers get the AppBarLayout type directly from the ViewBinding method
   * without casting.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if any, is used only to resolve the root's layout params; with attachToParent false
    // the caller must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Lookups go img_failed, img_sync, my_toolbar, prg_sync, txt_title; the Toolbar is found under
    // my_toolbar though its field is myToolbar, and any miss stops the remaining lookups.
    missingId: {
      id = R.id.img_failed;
      ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgFailed == null) {
        break missingId;
      }

      id = R.id.img_sync;
      ImageView imgSync = ViewBindings.findChildViewById(rootView, id);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.prg_sync;
      ProgressBar prgSync = ViewBindings.findChildViewById(rootView, id);
      if (prgSync == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The AppBarLayout cast comes only after every child is found, so a wrong root type surfaces
      // as ClassCastException, and only when all five children are present.
      return new AppBarBinding((AppBarLayout) rootView, imgFailed, imgSync, myToolbar, prgSync,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
