/*
 * Binds the views of the fragment_export_html layout to typed final fields. The inflate methods
 * inflate the layout and pass the root to bind, which finds each child in a fixed order and builds
 * the binding only when all have been found. The root must be a RelativeLayout, and mainmenu
 * refers to that root rather than to a child.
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
import ir.ralrenia.android.helper.View.AAButton;
import ir.ralrenia.android.helper.View.AAEditText;

public final class FragmentExportHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AAButton btnNo;

  @NonNull
  public final AAButton btnYes;

  @NonNull
  public final AAEditText edtName;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout mainmenu;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentExportHtmlBinding(@NonNull RelativeLayout rootView, @NonNull AAButton btnNo,
      @NonNull AAButton btnYes, @NonNull AAEditText edtName, @NonNull RelativeLayout mainmenu,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView12,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.edtName = edtName;
    this.mainmenu = mainmenu;
    this.textView = textView;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise parent.addView throws after
   * the layout is inflated.
   */
  @NonNull
  public static FragmentExportHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, while parent still lets the inflater build layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_export_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportHtmlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is overwritten before each search, so on break it holds the first missing id. For
    // example, if btn_no and btn_yes exist but edt_name does not, the message names edt_name and
    // the cast below is never reached.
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

      id = R.id.edt_name;
      AAEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, once btn_no, btn_yes and edt_name have been found.
      RelativeLayout mainmenu = (RelativeLayout) rootView;

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView12;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again, so rootView and mainmenu
      // are the same object.
      return new FragmentExportHtmlBinding((RelativeLayout) rootView, btnNo, btnYes, edtName,
          mainmenu, textView, textView12, textView16, txtTitle);
    }
    // Gives the full resource name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
