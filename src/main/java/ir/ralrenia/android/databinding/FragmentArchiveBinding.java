/*
 * Binds the fragment_archive layout, rooted in a CoordinatorLayout, to typed fields for an
 * AppBarLayout, a TabLayout and a ViewPager2. The root also appears as containerArchive. inflate
 * builds the tree and bind looks up the three children in order, throwing on the first absent one.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ir.ralrenia.android.R;

public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarDeactive;

  /**
   * Holds the same object as the root view; see bind.
   */
  @NonNull
  public final CoordinatorLayout containerArchive;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentArchiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarDeactive, @NonNull CoordinatorLayout containerArchive,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbarDeactive = appbarDeactive;
    this.containerArchive = containerArchive;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so addView below can do it; attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar_deactive;
      AppBarLayout appbarDeactive = ViewBindings.findChildViewById(rootView, id);
      if (appbarDeactive == null) {
        break missingId;
      }

      // The root itself fills this field instead of a lookup, so it needs no null check and cannot
      // cause the missing-view error.
      CoordinatorLayout containerArchive = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast twice, once above and once here, and both casts need a CoordinatorLayout
      // or throw ClassCastException.
      return new FragmentArchiveBinding((CoordinatorLayout) rootView, appbarDeactive,
          containerArchive, tabs, viewPager);
    }
    // id always holds the failing lookup, since each lookup sets id before it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
