/*
 * Binds the fragment_checkbooks layout: an AppBarLayout, a TabLayout and a ViewPager2 found under
 * a RelativeLayout root, with the root also exposed as fragmentContainer. Each inflate method
 * builds the tree and hands it to bind. bind checks the three children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.ralrenia.android.R;

public final class FragmentCheckbooksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Refers to the same RelativeLayout as rootView; no id lookup backs it.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final TabLayout tabCheckbooks;

  @NonNull
  public final ViewPager2 viewPagerCheckbooks;

  private FragmentCheckbooksBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout fragmentContainer,
      @NonNull TabLayout tabCheckbooks, @NonNull ViewPager2 viewPagerCheckbooks) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.tabCheckbooks = tabCheckbooks;
    this.viewPagerCheckbooks = viewPagerCheckbooks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckbooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckbooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, and parent only shapes its layout parameters.
    // parent must be non-null if attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_checkbooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckbooksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Cast from the root rather than searched for among the children. Because this comes between
      // the appbar and tab lookups, a root that is not a RelativeLayout throws ClassCastException
      // only once appbar has been found.
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      id = R.id.tabCheckbooks;
      TabLayout tabCheckbooks = ViewBindings.findChildViewById(rootView, id);
      if (tabCheckbooks == null) {
        break missingId;
      }

      id = R.id.viewPagerCheckbooks;
      ViewPager2 viewPagerCheckbooks = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCheckbooks == null) {
        break missingId;
      }

      return new FragmentCheckbooksBinding((RelativeLayout) rootView, appbar, fragmentContainer,
          tabCheckbooks, viewPagerCheckbooks);
    }
    // For example, if only the ViewPager2 is absent, id was last set to R.id.viewPagerCheckbooks,
    // so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
