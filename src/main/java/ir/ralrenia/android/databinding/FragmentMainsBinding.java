/*
 * Binds the main container layout: a coordinator root holding an app bar, tabs, a ViewPager2 and a
 * floating action button, plus an included ads bar exposed as its own nested binding. inflate
 * inflates fragment_mains and passes the root to bind. bind resolves each child in turn and throws
 * a NullPointerException naming the first missing id. containerMain and rootView hold the same
 * CoordinatorLayout.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ir.ralrenia.android.R;

public final class FragmentMainsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included ads bar, built from the view found under ads_top rather than
   * holding the raw view.
   */
  @NonNull
  public final AdsTopBarBinding adsTop;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not a child lookup; bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout containerMain;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentMainsBinding(@NonNull CoordinatorLayout rootView, @NonNull AdsTopBarBinding adsTop,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout containerMain,
      @NonNull FloatingActionButton fab, @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adsTop = adsTop;
    this.appbar = appbar;
    this.containerMain = containerMain;
    this.fab = fab;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that a given parent supplies layout parameters, then added by hand.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_mains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ads_top;
      // Found as a plain View, because the included layout's own binding class types its contents.
      View adsTop = ViewBindings.findChildViewById(rootView, id);
      if (adsTop == null) {
        break missingId;
      }
      // Bound at once, before appbar is looked up, so any exception from AdsTopBarBinding.bind is
      // thrown before the remaining lookups run.
      AdsTopBarBinding binding_adsTop = AdsTopBarBinding.bind(adsTop);

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a CoordinatorLayout
      // throws ClassCastException here, before fab is checked.
      CoordinatorLayout containerMain = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentMainsBinding((CoordinatorLayout) rootView, binding_adsTop, appbar,
          containerMain, fab, tabs, viewpager);
    }
    // Reached only through a break; id still holds the failed lookup's id, which is turned into
    // its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
