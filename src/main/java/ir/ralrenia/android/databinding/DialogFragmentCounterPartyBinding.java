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
import ir.ralrenia.android.helper.View.AAButton;
import ir.ralrenia.android.helper.View.AAEditText;

public final class DialogFragmentCounterPartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aval;

  /**
   * May be null when the layout has no btn_neg view; check before setting listeners or text.
   */
  @Nullable
  public final AAButton btnNeg;

  /**
   * May be null in the same way as btnNeg, when no btn_never view exists.
   */
  @Nullable
  public final AAButton btnNever;

  @NonNull
  public final AAButton btnPos;

  @NonNull
  public final LinearLayout dovom;

  @NonNull
  public final AAEditText edtPerson;

  @NonNull
  public final LinearLayout sevom;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtTitle;

  private DialogFragmentCounterPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aval, @Nullable AAButton btnNeg, @Nullable AAButton btnNever,
      @NonNull AAButton btnPos, @NonNull LinearLayout dovom, @NonNull AAEditText edtPerson,
      @NonNull LinearLayout sevom, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.aval = aval;
    this.btnNeg = btnNeg;
    this.btnNever = btnNever;
    this.btnPos = btnPos;
    this.dovom = dovom;
    this.edtPerson = edtPerson;
    this.sevom = sevom;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCounterPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCounterPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the detached root. The parent only supplies
    // layout params, and attaching to a null parent below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_counter_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCounterPartyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    // The negative and "never" buttons are optional in this layout.
    int id;
    missingId: {
      id = R.id.aval;
      LinearLayout aval = ViewBindings.findChildViewById(rootView, id);
      if (aval == null) {
        break missingId;
      }

      // This lookup leaves id unchanged, so if a later required view is missing the exception
      // still names that view, never btn_neg.
      AAButton btnNeg = ViewBindings.findChildViewById(rootView, R.id.btn_neg);

      // A missing btn_never is passed on as null and never reaches the exception below.
      AAButton btnNever = ViewBindings.findChildViewById(rootView, R.id.btn_never);

      id = R.id.btn_pos;
      AAButton btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.dovom;
      LinearLayout dovom = ViewBindings.findChildViewById(rootView, id);
      if (dovom == null) {
        break missingId;
      }

      id = R.id.edt_person;
      AAEditText edtPerson = ViewBindings.findChildViewById(rootView, id);
      if (edtPerson == null) {
        break missingId;
      }

      id = R.id.sevom;
      LinearLayout sevom = ViewBindings.findChildViewById(rootView, id);
      if (sevom == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the two optional buttons go in
      // as found, possibly null.
      return new DialogFragmentCounterPartyBinding((RelativeLayout) rootView, aval, btnNeg,
          btnNever, btnPos, dovom, edtPerson, sevom, txtDesc, txtTitle);
    }
    // Reached only through a break, with id holding the last required ID looked up. For example,
    // it holds edt_person when aval, btn_pos and dovom were found but edt_person was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
