/*
 * Binds the item_raasi layout, whose root is a LinearLayout, to typed fields for a
 * ConstraintLayout, six text views and the root itself. Both inflate overloads end in bind, and
 * callers that already hold an inflated view can call bind directly. bind looks up each required
 * child by ID in a fixed order and builds the binding only when every lookup succeeds. The first
 * ID that cannot be found is named in the thrown exception, and every field is final, so a binding
 * always reflects the tree it was built from.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AATextViewUnitMoney;

public final class ItemRaasiBinding implements ViewBinding {
  /**
   * Layout root, handed out by getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final LinearLayout mainRaas;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtDateTitel;

  @NonNull
  public final AppCompatTextView txtNumber;

  @NonNull
  public final AppCompatTextView txtSum;

  /**
   * Typed as the app's AATextViewUnitMoney, so the view with ID txtUnit must be of that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AATextViewUnitMoney txtUnit;

  private ItemRaasiBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout mainRaas,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtDateTitel, @NonNull AppCompatTextView txtNumber,
      @NonNull AppCompatTextView txtSum, @NonNull AATextViewUnitMoney txtUnit) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.mainRaas = mainRaas;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtDateTitel = txtDateTitel;
    this.txtNumber = txtNumber;
    this.txtSum = txtSum;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaasiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, because with true it would return
    // parent rather than the inflated root and bind would inspect the wrong view; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_raasi, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaasiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; for example, a layout without txt_date breaks at the third lookup with id set
    // to R.id.txt_date.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root cannot be found by its own
      // ID and is cast instead.
      LinearLayout mainRaas = (LinearLayout) rootView;

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_titel;
      AppCompatTextView txtDateTitel = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitel == null) {
        break missingId;
      }

      id = R.id.txt_number;
      AppCompatTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_sum;
      AppCompatTextView txtSum = ViewBindings.findChildViewById(rootView, id);
      if (txtSum == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      return new ItemRaasiBinding((LinearLayout) rootView, constraintLayout, mainRaas, txtAmount,
          txtDate, txtDateTitel, txtNumber, txtSum, txtUnit);
    }
    // Reached only through a break; turning the ID into its resource name makes the message
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
