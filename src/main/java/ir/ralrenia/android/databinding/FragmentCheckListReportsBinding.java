/*
 * Gives typed access to the views of the fragment_check_list_reports layout: a RecyclerView, an
 * ImageView, several text views and two LinearLayout groups under a RelativeLayout root. Both
 * inflate methods end in bind, which finds each required child by id and throws for the first one
 * absent. Otherwise it builds a holder whose root and rootView fields refer to the same
 * RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AATextViewUnitMoney;

public final class FragmentCheckListReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoCheck;

  @NonNull
  public final RecyclerView lst;

  /**
   * The same object as rootView, exposed as a public field so callers can reach the layout root
   * without calling getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView textWhenViewIsEmpty;

  @NonNull
  public final AppCompatTextView totalAmount;

  @NonNull
  public final AppCompatTextView totalCheck;

  @NonNull
  public final LinearLayout txtNoData;

  @NonNull
  public final AATextViewUnitMoney txtUnit;

  @NonNull
  public final LinearLayout viewTotal;

  private FragmentCheckListReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoCheck, @NonNull RecyclerView lst, @NonNull RelativeLayout root,
      @NonNull AppCompatTextView textWhenViewIsEmpty, @NonNull AppCompatTextView totalAmount,
      @NonNull AppCompatTextView totalCheck, @NonNull LinearLayout txtNoData,
      @NonNull AATextViewUnitMoney txtUnit, @NonNull LinearLayout viewTotal) {
    this.rootView = rootView;
    this.imgNoCheck = imgNoCheck;
    this.lst = lst;
    this.root = root;
    this.textWhenViewIsEmpty = textWhenViewIsEmpty;
    this.totalAmount = totalAmount;
    this.totalCheck = totalCheck;
    this.txtNoData = txtNoData;
    this.txtUnit = txtUnit;
    this.viewTotal = viewTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckListReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckListReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and attaching is left to the next lines. If
    // attachToParent is true and parent is null, addView fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_list_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckListReportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and id is updated before each one, so the message names the
      // first absent view. A view with this id that is not an ImageView throws ClassCastException
      // instead.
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

      // root is the layout root itself, so it is cast from rootView rather than searched for among
      // the children. The cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException even if later views are missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text_when_view_is_empty;
      AppCompatTextView textWhenViewIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textWhenViewIsEmpty == null) {
        break missingId;
      }

      id = R.id.total_amount;
      AppCompatTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_check;
      AppCompatTextView totalCheck = ViewBindings.findChildViewById(rootView, id);
      if (totalCheck == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      LinearLayout txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.view_total;
      LinearLayout viewTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewTotal == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The rootView cast here yields the same
      // object already held in root.
      return new FragmentCheckListReportsBinding((RelativeLayout) rootView, imgNoCheck, lst, root,
          textWhenViewIsEmpty, totalAmount, totalCheck, txtNoData, txtUnit, viewTotal);
    }
    // Converts the failed id into its package:id/entry name. For example, an absent total_check
    // gives a name ending in id/total_check, after the four lookups before it have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
