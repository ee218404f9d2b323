/*
 * Binds the popup_select_filter layout, rooted at a FrameLayout, to two AAButtons, four
 * AACheckBoxes and a title text view. Both inflate overloads produce the view and pass it to bind.
 * bind resolves the seven children by ID in a fixed order, throwing with the name of the first
 * missing one, and uses the root itself as mainmenu. All fields are final and assigned once by the
 * private constructor, which only bind calls.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;
import ir.ralrenia.android.helper.View.AACheckBox;

public final class PopupSelectFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AAButton btnNo;

  @NonNull
  public final AAButton btnYes;

  /**
   * Same object as the root; bind takes it by casting rather than by ID lookup.
   */
  @NonNull
  public final FrameLayout mainmenu;

  @NonNull
  public final AACheckBox shwBack;

  @NonNull
  public final AACheckBox shwGet;

  @NonNull
  public final AACheckBox shwPass;

  @NonNull
  public final AACheckBox shwPay;

  @NonNull
  public final AppCompatTextView txtTitle;

  private PopupSelectFilterBinding(@NonNull FrameLayout rootView, @NonNull AAButton btnNo,
      @NonNull AAButton btnYes, @NonNull FrameLayout mainmenu, @NonNull AACheckBox shwBack,
      @NonNull AACheckBox shwGet, @NonNull AACheckBox shwPass, @NonNull AACheckBox shwPay,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.mainmenu = mainmenu;
    this.shwBack = shwBack;
    this.shwGet = shwGet;
    this.shwPass = shwPass;
    this.shwPay = shwPay;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the popup's FrameLayout rather than parent; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.popup_select_filter, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so a break leaves id naming the first
    // absent view; for example, a layout without shw_get breaks after btn_no, btn_yes and shw_back
    // are found, with id equal to R.id.shw_get.
    missingId: {
      id = R.id.btn_no;
      AAButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AAButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by ID and is
      // cast instead; a non-FrameLayout root throws ClassCastException here.
      FrameLayout mainmenu = (FrameLayout) rootView;

      id = R.id.shw_back;
      // The generic lookup is cast to AACheckBox on assignment, so a view of another class under
      // this ID throws ClassCastException rather than breaking out.
      AACheckBox shwBack = ViewBindings.findChildViewById(rootView, id);
      if (shwBack == null) {
        break missingId;
      }

      id = R.id.shw_get;
      AACheckBox shwGet = ViewBindings.findChildViewById(rootView, id);
      if (shwGet == null) {
        break missingId;
      }

      id = R.id.shw_pass;
      AACheckBox shwPass = ViewBindings.findChildViewById(rootView, id);
      if (shwPass == null) {
        break missingId;
      }

      id = R.id.shw_pay;
      AACheckBox shwPay = ViewBindings.findChildViewById(rootView, id);
      if (shwPay == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new PopupSelectFilterBinding((FrameLayout) rootView, btnNo, btnYes, mainmenu, shwBack,
          shwGet, shwPass, shwPay, txtTitle);
    }
    // Turns the stored ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
