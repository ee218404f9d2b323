/*
 * Binds the item_check layout, whose RelativeLayout root wraps a LinearLayout child with the id
 * rootView. The names are swapped between the class and bind. The field rootView_ holds the outer
 * root that getRoot() returns, while the public field rootView is the inner child. Inside bind,
 * the parameter rootView is the outer root and the local rootView_ is the inner child. bind
 * resolves that child and six more views in order, throwing with the first missing id's resource
 * name.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AATextViewUnitMoney;

public final class ItemCheckBinding implements ViewBinding {
  /**
   * Outer root, reachable only through getRoot(); the trailing underscore keeps it apart from the
   * public inner-child field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Inner LinearLayout found under the outer root by the id rootView; it is not what getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtCheckNumber;

  @NonNull
  public final AppCompatTextView txtDatePayment;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AATextViewUnitMoney txtUnitMoney;

  private ItemCheckBinding(@NonNull RelativeLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtCheckNumber,
      @NonNull AppCompatTextView txtDatePayment, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtName, @NonNull AATextViewUnitMoney txtUnitMoney) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtCheckNumber = txtCheckNumber;
    this.txtDatePayment = txtDatePayment;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
    this.txtUnitMoney = txtUnitMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; with attachToParent true, the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // The search runs under the outer root for the child with id rootView. The result is that
      // inner layout, even though the local carries the underscore name.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCheckNumber;
      AppCompatTextView txtCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckNumber == null) {
        break missingId;
      }

      id = R.id.txtDatePayment;
      AppCompatTextView txtDatePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePayment == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtUnitMoney;
      AATextViewUnitMoney txtUnitMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitMoney == null) {
        break missingId;
      }

      // Argument order matters: the outer root, cast here, fills rootView_, and the found child
      // fills rootView, the reverse of the local names in this method.
      return new ItemCheckBinding((RelativeLayout) rootView, rootView_, txtAmount, txtCheckNumber,
          txtDatePayment, txtDesc, txtName, txtUnitMoney);
    }
    // Names the missing view by its resource name; for example, a missing inner layout is reported
    // under the id rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
