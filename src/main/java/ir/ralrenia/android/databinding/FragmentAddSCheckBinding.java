/*
 * Binds the fragment_add_s_check layout, rooted in a RelativeLayout, to typed fields. They are an
 * AAEditText amount field, the fabDone button, imageView5, the TableRows llAmount and llDatePay, a
 * scroll view and the date and name text views. The inflate overloads create the tree and hand it
 * to bind, which checks every child in a fixed order. bind fails with a NullPointerException
 * naming the first absent id.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAEditText;

public final class FragmentAddSCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.edt_amount; the field names are camelCase forms of the snake_case ids used in
   * the layout.
   */
  @NonNull
  public final AAEditText edtAmount;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TableRow llAmount;

  @NonNull
  public final TableRow llDatePay;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Private: instances come only from bind, which checks all eight views for null first.
   */
  private FragmentAddSCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull AAEditText edtAmount, @NonNull FloatingActionButton fabDone,
      @NonNull ImageView imageView5, @NonNull TableRow llAmount, @NonNull TableRow llDatePay,
      @NonNull ScrollView scrollView2, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtName) {
    this.rootView = rootView;
    this.edtAmount = edtAmount;
    this.fabDone = fabDone;
    this.imageView5 = imageView5;
    this.llAmount = llAmount;
    this.llDatePay = llDatePay;
    this.scrollView2 = scrollView2;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to addView below. That call throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_add_s_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in the order edt_amount, fab_done, imageView5, ll_amount, ll_date_pay,
    // scrollView2, txt_date, txt_name. With ll_amount and txt_date both absent, the block breaks
    // at ll_amount, and that is the only id named.
    missingId: {
      id = R.id.edt_amount;
      AAEditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.fab_done;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      TableRow llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_date_pay;
      TableRow llDatePay = ViewBindings.findChildViewById(rootView, id);
      if (llDatePay == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root type
      // differs.
      return new FragmentAddSCheckBinding((RelativeLayout) rootView, edtAmount, fabDone, imageView5,
          llAmount, llDatePay, scrollView2, txtDate, txtName);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
