/*
 * Binds the views of the total_snack_bar layout to typed fields. The inflate methods build the
 * layout's view tree and pass its root to bind, which looks up eight child views by id and packs
 * them, with the root cast to LinearLayout, into a holder whose fields cannot be reassigned.
 * Callers reach the text views and the chart view through the public fields, and the root through
 * getRoot. If an expected child is absent, bind stops at the first missing one and throws instead
 * of returning a partly filled holder.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class TotalSnackBarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View piaAndLineChart;

  @NonNull
  public final AppCompatTextView txtTotalLeft;

  @NonNull
  public final AppCompatTextView txtTotalLeftName;

  @NonNull
  public final AppCompatTextView txtTotalMain;

  @NonNull
  public final AppCompatTextView txtTotalMainName;

  @NonNull
  public final AppCompatTextView txtTotalRight;

  @NonNull
  public final AppCompatTextView txtTotalRightName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private TotalSnackBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull View piaAndLineChart, @NonNull AppCompatTextView txtTotalLeft,
      @NonNull AppCompatTextView txtTotalLeftName, @NonNull AppCompatTextView txtTotalMain,
      @NonNull AppCompatTextView txtTotalMainName, @NonNull AppCompatTextView txtTotalRight,
      @NonNull AppCompatTextView txtTotalRightName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.piaAndLineChart = piaAndLineChart;
    this.txtTotalLeft = txtTotalLeft;
    this.txtTotalLeftName = txtTotalLeftName;
    this.txtTotalMain = txtTotalMain;
    this.txtTotalMainName = txtTotalMainName;
    this.txtTotalRight = txtTotalRight;
    this.txtTotalRightName = txtTotalRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalSnackBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards. Passing
    // parent still lets the inflater build layout params for the root from it. When attachToParent
    // is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.total_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalSnackBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that was
    // not found. The lookups run in a fixed order, so the first missing view is the one reported.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.piaAndLineChart;
      View piaAndLineChart = ViewBindings.findChildViewById(rootView, id);
      if (piaAndLineChart == null) {
        break missingId;
      }

      id = R.id.txt_total_left;
      AppCompatTextView txtTotalLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLeft == null) {
        break missingId;
      }

      id = R.id.txt_total_left_name;
      AppCompatTextView txtTotalLeftName = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLeftName == null) {
        break missingId;
      }

      id = R.id.txt_total_main;
      AppCompatTextView txtTotalMain = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMain == null) {
        break missingId;
      }

      id = R.id.txt_total_main_name;
      AppCompatTextView txtTotalMainName = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMainName == null) {
        break missingId;
      }

      id = R.id.txt_total_right;
      AppCompatTextView txtTotalRight = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRight == null) {
        break missingId;
      }

      id = R.id.txt_total_right_name;
      AppCompatTextView txtTotalRightName = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRightName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TotalSnackBarBinding((LinearLayout) rootView, linearLayout, piaAndLineChart,
          txtTotalLeft, txtTotalLeftName, txtTotalMain, txtTotalMainName, txtTotalRight,
          txtTotalRightName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example ir.ralrenia.android:id/txt_total_main, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
