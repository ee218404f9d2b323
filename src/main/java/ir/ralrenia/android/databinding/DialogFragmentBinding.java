package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;

public final class DialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aval;

  @NonNull
  public final AAButton btnNeg;

  @NonNull
  public final AAButton btnNever;

  @NonNull
  public final AAButton btnPos;

  @NonNull
  public final CheckBox ckKey;

  @NonNull
  public final LinearLayout dovom;

  @NonNull
  public final LinearLayout sevom;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final LinearLayout viewCheck;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private DialogFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aval,
      @NonNull AAButton btnNeg, @NonNull AAButton btnNever, @NonNull AAButton btnPos,
      @NonNull CheckBox ckKey, @NonNull LinearLayout dovom, @NonNull LinearLayout sevom,
      @NonNull AppCompatTextView txtDesc, @NonNull AppCompatTextView txtTitle,
      @NonNull LinearLayout viewCheck) {
    this.rootView = rootView;
    this.aval = aval;
    this.btnNeg = btnNeg;
    this.btnNever = btnNever;
    this.btnPos = btnPos;
    this.ckKey = ckKey;
    this.dovom = dovom;
    this.sevom = sevom;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than plain View, so callers can use layout-specific
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment, parent, false);
    // Attaching happens here rather than through the inflater, so the view is added at the end of
    // the parent's children; this needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the missing
    // view. For example, if btn_pos is absent, the three checks before it pass and the exception
    // names btn_pos.
    missingId: {
      id = R.id.aval;
      LinearLayout aval = ViewBindings.findChildViewById(rootView, id);
      if (aval == null) {
        break missingId;
      }

      id = R.id.btn_neg;
      AAButton btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_never;
      AAButton btnNever = ViewBindings.findChildViewById(rootView, id);
      if (btnNever == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      AAButton btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.ckKey;
      CheckBox ckKey = ViewBindings.findChildViewById(rootView, id);
      if (ckKey == null) {
        break missingId;
      }

      id = R.id.dovom;
      LinearLayout dovom = ViewBindings.findChildViewById(rootView, id);
      if (dovom == null) {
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

      id = R.id.viewCheck;
      LinearLayout viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      return new DialogFragmentBinding((RelativeLayout) rootView, aval, btnNeg, btnNever, btnPos,
          ckKey, dovom, sevom, txtDesc, txtTitle, viewCheck);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message points at
    // the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
