/*
 * Wraps the header_list layout, whose RelativeLayout root also serves as the header field, along
 * with two text views and an AATextViewUnitMoney view. inflate creates the tree and hands it to
 * bind. bind checks the three child ids in turn and throws with the resource name of the first one
 * that is absent.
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

public final class HeaderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind casts the passed view instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatTextView totalAmount;

  @NonNull
  public final AppCompatTextView totalCheck;

  @NonNull
  public final AATextViewUnitMoney txtUnit;

  private HeaderListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header,
      @NonNull AppCompatTextView totalAmount, @NonNull AppCompatTextView totalCheck,
      @NonNull AATextViewUnitMoney txtUnit) {
    this.rootView = rootView;
    this.header = header;
    this.totalAmount = totalAmount;
    this.totalCheck = totalCheck;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check happens.
      RelativeLayout header = (RelativeLayout) rootView;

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

      id = R.id.txtUnit;
      // Assigned to the AATextViewUnitMoney type, so a view of an incompatible class under this id
      // fails the typed assignment instead of reaching the missing-view path.
      AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      return new HeaderListBinding((RelativeLayout) rootView, header, totalAmount, totalCheck,
          txtUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
