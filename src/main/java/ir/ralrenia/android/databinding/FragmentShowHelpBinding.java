/*
 * Binds the view tree of R.layout.fragment_show_help to typed fields: a RelativeLayout root
 * containing a floating button, a title text view and a WebView. inflate delegates to bind. bind
 * looks up the three children in that order and throws with the first missing one's resource name
 * instead of returning a partial binding.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.ralrenia.android.R;

public final class FragmentShowHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final AppCompatTextView txtTitleHelp;

  @NonNull
  public final WebView webView;

  private FragmentShowHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabDone, @NonNull AppCompatTextView txtTitleHelp,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.fabDone = fabDone;
    this.txtTitleHelp = txtTitleHelp;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not parent, comes back for bind to cast to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_show_help, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fab_done;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      id = R.id.txt_title_help;
      AppCompatTextView txtTitleHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHelp == null) {
        break missingId;
      }

      id = R.id.webView;
      // Reached only when fab_done and txt_title_help were both found. If webView alone is
      // missing, the error names webView.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // three children were found.
      return new FragmentShowHelpBinding((RelativeLayout) rootView, fabDone, txtTitleHelp, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
