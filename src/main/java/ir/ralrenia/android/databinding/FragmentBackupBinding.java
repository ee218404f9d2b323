/*
 * Binds the fragment_backup layout, rooted in a LinearLayout, to typed fields for btnImport,
 * imgCloud and txtText. The root itself is also exposed as the public field root. The inflate
 * overloads hand the inflated root to bind, which resolves the three children in order and throws
 * naming the first one missing.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.ralrenia.android.R;

public final class FragmentBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnImport;

  @NonNull
  public final ImageView imgCloud;

  /**
   * The same object that getRoot returns, because bind assigns the root view to it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView txtText;

  private FragmentBackupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnImport,
      @NonNull ImageView imgCloud, @NonNull LinearLayout root, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.imgCloud = imgCloud;
    this.root = root;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. When attachToParent is true the parent must not be
    // null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnImport;
      MaterialButton btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.imgCloud;
      ImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no null check and can never be the
      // reported missing id.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other type makes the cast throw ClassCastException.
      return new FragmentBackupBinding((LinearLayout) rootView, btnImport, imgCloud, root, txtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
