/*
 * Binds the alert_add_bank layout, a RelativeLayout root holding three AAButton views, an
 * AAEditText, an ImageView, a title text and the containers aval, dovom and sevom. inflate creates
 * the view tree and defers to bind, which requires all nine children. bind can also be called on
 * its own with a view inflated elsewhere, as long as that view is a RelativeLayout containing
 * those IDs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;
import ir.ralrenia.android.helper.View.AAEditText;

public final class AlertAddBankBinding implements ViewBinding {
  /**
   * The root is not exposed as a separate public field here; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aval;

  @NonNull
  public final AAButton btnAdd;

  @NonNull
  public final AAButton btnCancel;

  @NonNull
  public final AAButton btnNever;

  @NonNull
  public final LinearLayout dovom;

  @NonNull
  public final AAEditText edtBankName;

  @NonNull
  public final ImageView imgRemve;

  @NonNull
  public final LinearLayout sevom;

  @NonNull
  public final AppCompatTextView txtTitle;

  private AlertAddBankBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aval,
      @NonNull AAButton btnAdd, @NonNull AAButton btnCancel, @NonNull AAButton btnNever,
      @NonNull LinearLayout dovom, @NonNull AAEditText edtBankName, @NonNull ImageView imgRemve,
      @NonNull LinearLayout sevom, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.aval = aval;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnNever = btnNever;
    this.dovom = dovom;
    this.edtBankName = edtBankName;
    this.imgRemve = imgRemve;
    this.sevom = sevom;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_add_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertAddBankBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in declaration order, aval first and txtTitle last, so if both dovom and sevom
    // are absent only dovom is reported.
    missingId: {
      id = R.id.aval;
      LinearLayout aval = ViewBindings.findChildViewById(rootView, id);
      if (aval == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      AAButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AAButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The field btnNever is the camel-cased form of the resource ID btn_never; the other IDs
      // here already match their field names.
      id = R.id.btn_never;
      AAButton btnNever = ViewBindings.findChildViewById(rootView, id);
      if (btnNever == null) {
        break missingId;
      }

      id = R.id.dovom;
      LinearLayout dovom = ViewBindings.findChildViewById(rootView, id);
      if (dovom == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      AAEditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.imgRemve;
      ImageView imgRemve = ViewBindings.findChildViewById(rootView, id);
      if (imgRemve == null) {
        break missingId;
      }

      id = R.id.sevom;
      LinearLayout sevom = ViewBindings.findChildViewById(rootView, id);
      if (sevom == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast to RelativeLayout is the last
      // check, so a layout whose root changed type fails here with ClassCastException.
      return new AlertAddBankBinding((RelativeLayout) rootView, aval, btnAdd, btnCancel, btnNever,
          dovom, edtBankName, imgRemve, sevom, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException instead of producing a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
