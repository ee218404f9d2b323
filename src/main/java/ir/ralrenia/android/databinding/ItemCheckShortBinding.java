/*
 * Binds the item_check_short layout, holding two children typed only as View, two text views and
 * an AATextViewUnitMoney view under a RelativeLayout root. inflate builds the tree and passes it
 * to bind. bind looks up the five ids in order and throws a NullPointerException with the resource
 * name of the first one not found.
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
import ir.ralrenia.android.helper.View.AATextViewUnitMoney;

public final class ItemCheckShortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind checks just that some view carries this id, whatever its class.
   */
  @NonNull
  public final View imageView23;

  /**
   * Also a plain View; code needing a specific widget type must cast it itself.
   */
  @NonNull
  public final View piaAndLineChart;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AATextViewUnitMoney txtUnit;

  private ItemCheckShortBinding(@NonNull RelativeLayout rootView, @NonNull View imageView23,
      @NonNull View piaAndLineChart, @NonNull AppCompatTextView txtAmount,
      @NonNull AppCompatTextView txtName, @NonNull AATextViewUnitMoney txtUnit) {
    this.rootView = rootView;
    this.imageView23 = imageView23;
    this.piaAndLineChart = piaAndLineChart;
    this.txtAmount = txtAmount;
    this.txtName = txtName;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, but the view is attached only by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckShortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Because id is set before each search, if both piaAndLineChart and txtUnit were absent, the
    // exception names piaAndLineChart, the earlier lookup.
    missingId: {
      id = R.id.imageView23;
      View imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.piaAndLineChart;
      View piaAndLineChart = ViewBindings.findChildViewById(rootView, id);
      if (piaAndLineChart == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The typed assignment means a view of an incompatible class under this id fails with
      // ClassCastException, not the missing-view message.
      id = R.id.txtUnit;
      AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root of another type is caught
      // after the children are checked.
      return new ItemCheckShortBinding((RelativeLayout) rootView, imageView23, piaAndLineChart,
          txtAmount, txtName, txtUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
