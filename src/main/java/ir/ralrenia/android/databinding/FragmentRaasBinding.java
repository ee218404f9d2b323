/*
 * Binds the view tree of R.layout.fragment_raas to typed fields: a FrameLayout root containing an
 * app bar, a collapsing toolbar layout, a header text view, a RecyclerView and a floating button.
 * inflate builds the tree and delegates to bind. bind looks up each of the five children in turn
 * and either builds the binding or throws, naming the first missing id.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.ralrenia.android.R;

public final class FragmentRaasBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. bind casts its argument to this type, so binding a view with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton fabRaas;

  @NonNull
  public final RecyclerView rclRaas;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView txtHeader;

  private FragmentRaasBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FloatingActionButton fabRaas, @NonNull RecyclerView rclRaas,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fabRaas = fabRaas;
    this.rclRaas = rclRaas;
    this.toolbarLayout = toolbarLayout;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself. A null parent
    // yields a root with no parent layout params.
    View root = inflater.inflate(R.layout.fragment_raas, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaasBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only below rootView, and its generic result is cast at this
      // assignment. A view with this id but another class therefore throws ClassCastException here
      // instead of returning null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fab_raas;
      FloatingActionButton fabRaas = ViewBindings.findChildViewById(rootView, id);
      if (fabRaas == null) {
        break missingId;
      }

      id = R.id.rcl_raas;
      RecyclerView rclRaas = ViewBindings.findChildViewById(rootView, id);
      if (rclRaas == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txt_header;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new FragmentRaasBinding((FrameLayout) rootView, appbar, fabRaas, rclRaas,
          toolbarLayout, txtHeader);
    }
    // getResourceName turns the integer id into its package:type/entry name. For example, a
    // missing list is reported by its id name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
