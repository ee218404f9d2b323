/*
 * Binds the views of the fragment_dialog_add_checkbook layout to typed final fields. The inflate
 * methods inflate that layout and pass the root to bind, and bind can also be used on a root that
 * is already inflated. bind finds seventeen child ids in a fixed order, stops at the first one
 * that is absent, and builds the binding only when all have been found. The root is reachable only
 * through getRoot, because no public field refers to it.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;
import ir.ralrenia.android.helper.View.AAEditText;

public final class FragmentDialogAddCheckbookBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout only at construction, after all seventeen lookups have succeeded, so a
   * root of another type fails only at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actBank;

  @NonNull
  public final LinearLayout aval;

  @NonNull
  public final AAButton btnCancel;

  @NonNull
  public final AAButton btnNever;

  @NonNull
  public final AAButton btnPos;

  @NonNull
  public final LinearLayout dovom;

  @NonNull
  public final AAEditText edtAccountNumber;

  @NonNull
  public final AAEditText edtBankBranch;

  @NonNull
  public final AAEditText edtBankBranchCode;

  @NonNull
  public final AAEditText edtCheckNumberStart;

  @NonNull
  public final AAEditText edtCountCheckbook;

  @NonNull
  public final AAEditText edtTitle;

  @NonNull
  public final ProgressBar progressBarContact;

  @NonNull
  public final LinearLayout sevom;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final TableRow viewCount;

  @NonNull
  public final TableRow viewStartNumber;

  /**
   * Private, so instances come only from bind, which supplies a found view for every parameter.
   */
  private FragmentDialogAddCheckbookBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actBank, @NonNull LinearLayout aval,
      @NonNull AAButton btnCancel, @NonNull AAButton btnNever, @NonNull AAButton btnPos,
      @NonNull LinearLayout dovom, @NonNull AAEditText edtAccountNumber,
      @NonNull AAEditText edtBankBranch, @NonNull AAEditText edtBankBranchCode,
      @NonNull AAEditText edtCheckNumberStart, @NonNull AAEditText edtCountCheckbook,
      @NonNull AAEditText edtTitle, @NonNull ProgressBar progressBarContact,
      @NonNull LinearLayout sevom, @NonNull AppCompatTextView txtTitle,
      @NonNull TableRow viewCount, @NonNull TableRow viewStartNumber) {
    this.rootView = rootView;
    this.actBank = actBank;
    this.aval = aval;
    this.btnCancel = btnCancel;
    this.btnNever = btnNever;
    this.btnPos = btnPos;
    this.dovom = dovom;
    this.edtAccountNumber = edtAccountNumber;
    this.edtBankBranch = edtBankBranch;
    this.edtBankBranchCode = edtBankBranchCode;
    this.edtCheckNumberStart = edtCheckNumberStart;
    this.edtCountCheckbook = edtCountCheckbook;
    this.edtTitle = edtTitle;
    this.progressBarContact = progressBarContact;
    this.sevom = sevom;
    this.txtTitle = txtTitle;
    this.viewCount = viewCount;
    this.viewStartNumber = viewStartNumber;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() into a container
   * itself.
   */
  @NonNull
  public static FragmentDialogAddCheckbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, or parent.addView throws after inflation.
   */
  @NonNull
  public static FragmentDialogAddCheckbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only lets it build layout params for the root,
    // and attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_dialog_add_checkbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called by both inflate methods, so every route to an instance goes through the same lookups.
   */
  @NonNull
  public static FragmentDialogAddCheckbookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each search, so on break it holds the first missing id. For example, if
    // actBank, aval and btnCancel are found but btn_never is not, the message names btn_never and
    // no later id is checked.
    missingId: {
      // findChildViewById returns a generic type, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException here instead of being reported as missing.
      id = R.id.actBank;
      AppCompatTextView actBank = ViewBindings.findChildViewById(rootView, id);
      if (actBank == null) {
        break missingId;
      }

      id = R.id.aval;
      LinearLayout aval = ViewBindings.findChildViewById(rootView, id);
      if (aval == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AAButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The ids are used exactly as named, and they mix forms such as btnCancel and btn_never, so
      // renaming an id in the layout must be matched by the name looked up here.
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

      id = R.id.dovom;
      LinearLayout dovom = ViewBindings.findChildViewById(rootView, id);
      if (dovom == null) {
        break missingId;
      }

      id = R.id.edtAccountNumber;
      AAEditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtBankBranch;
      AAEditText edtBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtBankBranch == null) {
        break missingId;
      }

      id = R.id.edtBankBranchCode;
      AAEditText edtBankBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (edtBankBranchCode == null) {
        break missingId;
      }

      id = R.id.edtCheckNumberStart;
      AAEditText edtCheckNumberStart = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckNumberStart == null) {
        break missingId;
      }

      id = R.id.edtCountCheckbook;
      AAEditText edtCountCheckbook = ViewBindings.findChildViewById(rootView, id);
      if (edtCountCheckbook == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      AAEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.progressBarContact;
      ProgressBar progressBarContact = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContact == null) {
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

      id = R.id.viewCount;
      TableRow viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.viewStartNumber;
      TableRow viewStartNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewStartNumber == null) {
        break missingId;
      }

      // The root is cast here and nowhere earlier, unlike layouts that expose the root through a
      // field of their own.
      return new FragmentDialogAddCheckbookBinding((RelativeLayout) rootView, actBank, aval,
          btnCancel, btnNever, btnPos, dovom, edtAccountNumber, edtBankBranch, edtBankBranchCode,
          edtCheckNumberStart, edtCountCheckbook, edtTitle, progressBarContact, sevom, txtTitle,
          viewCount, viewStartNumber);
    }
    // Resolves the numeric id to its full resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers must catch that type to handle a
    // layout that lacks one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
