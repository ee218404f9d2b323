/*
 * Wraps the inflated check-list layout so callers reach its list, swipe-refresh container, chip
 * buttons and empty-state views through typed final fields instead of repeated id lookups. Either
 * inflate overload inflates fragment_list_checks and hands the root to bind, which resolves each
 * required child in a fixed order and calls the private constructor only once all of them are
 * found. A binding is never built partly: the first missing child makes bind throw before
 * construction. getRoot returns the same RelativeLayout that the root field holds.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAChipsButton;

public final class FragmentListChecksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chips;

  @NonNull
  public final ImageView imgNoCheck;

  @NonNull
  public final RecyclerView lst;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView textWhenViewIsEmpty;

  @NonNull
  public final AAChipsButton txtChipsAll;

  @NonNull
  public final AAChipsButton txtChipsGet;

  @NonNull
  public final AAChipsButton txtChipsPay;

  @NonNull
  public final LinearLayout txtNoData;

  /**
   * Only bind calls this, after every lookup returned a view, so each field is set once and is
   * never null.
   */
  private FragmentListChecksBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chips,
      @NonNull ImageView imgNoCheck, @NonNull RecyclerView lst, @NonNull RelativeLayout root,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textWhenViewIsEmpty, @NonNull AAChipsButton txtChipsAll,
      @NonNull AAChipsButton txtChipsGet, @NonNull AAChipsButton txtChipsPay,
      @NonNull LinearLayout txtNoData) {
    this.rootView = rootView;
    this.chips = chips;
    this.imgNoCheck = imgNoCheck;
    this.lst = lst;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textWhenViewIsEmpty = textWhenViewIsEmpty;
    this.txtChipsAll = txtChipsAll;
    this.txtChipsGet = txtChipsGet;
    this.txtChipsPay = txtChipsPay;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListChecksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a given parent still supplies layout parameters; addView
    // below does the attaching. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_list_checks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListChecksBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the first
    // view not found. For example, if lst and txtNoData are both absent, the error names lst.
    missingId: {
      id = R.id.chips;
      LinearLayout chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.imgNoCheck;
      ImageView imgNoCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgNoCheck == null) {
        break missingId;
      }

      id = R.id.lst;
      RecyclerView lst = ViewBindings.findChildViewById(rootView, id);
      if (lst == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup runs beneath rootView.
      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_when_view_is_empty;
      AppCompatTextView textWhenViewIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textWhenViewIsEmpty == null) {
        break missingId;
      }

      id = R.id.txtChipsAll;
      AAChipsButton txtChipsAll = ViewBindings.findChildViewById(rootView, id);
      if (txtChipsAll == null) {
        break missingId;
      }

      id = R.id.txtChipsGet;
      AAChipsButton txtChipsGet = ViewBindings.findChildViewById(rootView, id);
      if (txtChipsGet == null) {
        break missingId;
      }

      id = R.id.txtChipsPay;
      AAChipsButton txtChipsPay = ViewBindings.findChildViewById(rootView, id);
      if (txtChipsPay == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      LinearLayout txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new FragmentListChecksBinding((RelativeLayout) rootView, chips, imgNoCheck, lst, root,
          swipeRefreshLayout, textWhenViewIsEmpty, txtChipsAll, txtChipsGet, txtChipsPay,
          txtNoData);
    }
    // Reached only through a break; it turns the stored numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
