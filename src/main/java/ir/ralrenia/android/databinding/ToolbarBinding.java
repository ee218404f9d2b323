/*
 * Binds the toolbar layout, rooted at a material AppBarLayout, to a back-arrow image, an inner
 * LinearLayout and a title text view. Both inflate overloads end in bind, which resolves the three
 * children by ID in order and throws naming the first one missing. Unlike several other bindings,
 * toolbarRoot is a real child found by ID, not an alias of the root, and getRoot returns the
 * AppBarLayout.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.ralrenia.android.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView titleBackArrow;

  /**
   * A child LinearLayout with ID toolbar_root, separate from the AppBarLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout toolbarRoot;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView titleBackArrow,
      @NonNull LinearLayout toolbarRoot, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.titleBackArrow = titleBackArrow;
    this.toolbarRoot = toolbarRoot;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False makes inflate return the AppBarLayout rather than parent; parent only provides layout
    // params here.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id naming the first missing
    // view; for example, if title_back_arrow and toolbar_root are found but txt_title is not, id
    // ends as R.id.txt_title.
    missingId: {
      id = R.id.title_back_arrow;
      ImageView titleBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleBackArrow == null) {
        break missingId;
      }

      id = R.id.toolbar_root;
      LinearLayout toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be an AppBarLayout, and it throws ClassCastException only
      // after all three lookups have succeeded.
      return new ToolbarBinding((AppBarLayout) rootView, titleBackArrow, toolbarRoot, txtTitle);
    }
    // Converts the stored ID into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
