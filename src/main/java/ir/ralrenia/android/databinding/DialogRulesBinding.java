/*
 * Binds R.layout.dialog_rules to one object holding its RelativeLayout root and three required
 * children, one of them a LollipopFixedWebView. inflate builds the tree and calls bind, and bind
 * finds the three ids in order and throws a NullPointerException naming the first one missing.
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
import ir.ralrenia.android.ui.fragments.dialog.LollipopFixedWebView;

/**
 * Implements {@link ViewBinding} for dialog_rules.xml
 */
public final class DialogRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView AATextView6;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LollipopFixedWebView webViewRules;

  private DialogRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView AATextView6, @NonNull AppCompatTextView title,
      @NonNull LollipopFixedWebView webViewRules) {
    this.rootView = rootView;
    this.AATextView6 = AATextView6;
    this.title = title;
    this.webViewRules = webViewRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, not the parent;
    // attaching with a null parent fails below with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRulesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // If title is missing, id holds R.id.title when the block is left and webViewRules is never
    // checked.
    missingId: {
      id = R.id.AATextView6;
      AppCompatTextView AATextView6 = ViewBindings.findChildViewById(rootView, id);
      if (AATextView6 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webViewRules;
      LollipopFixedWebView webViewRules = ViewBindings.findChildViewById(rootView, id);
      if (webViewRules == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups pass, so a root that is not a
      // RelativeLayout throws a ClassCastException here.
      return new DialogRulesBinding((RelativeLayout) rootView, AATextView6, title, webViewRules);
    }
    // Names the failing id in "package:type/entry" form, e.g. ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
