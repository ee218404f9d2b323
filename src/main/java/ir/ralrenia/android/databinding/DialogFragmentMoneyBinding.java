package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.ralrenia.android.R;

public final class DialogFragmentMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final AppCompatRadioButton rdNo;

  @NonNull
  public final AppCompatRadioButton rdRial;

  @NonNull
  public final AppCompatRadioButton rdToman;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final LinearLayout viewNone;

  @NonNull
  public final LinearLayout viewRial;

  @NonNull
  public final LinearLayout viewToman;

  /**
   * Takes every view already found non-null by bind; it does not look anything up itself.
   */
  private DialogFragmentMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabDone, @NonNull AppCompatRadioButton rdNo,
      @NonNull AppCompatRadioButton rdRial, @NonNull AppCompatRadioButton rdToman,
      @NonNull ScrollView scrollView2, @NonNull AppCompatTextView txtName,
      @NonNull LinearLayout viewNone, @NonNull LinearLayout viewRial,
      @NonNull LinearLayout viewToman) {
    this.rootView = rootView;
    this.fabDone = fabDone;
    this.rdNo = rdNo;
    this.rdRial = rdRial;
    this.rdToman = rdToman;
    this.scrollView2 = scrollView2;
    this.txtName = txtName;
    this.viewNone = viewNone;
    this.viewRial = viewRial;
    this.viewToman = viewToman;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated on its own, so root layout attributes that need a
    // parent's LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // below instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMoneyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Checks run in field order, starting with fab_done. If both fab_done and txt_name were
    // missing, only fab_done would be reported, since the first break ends the search.
    missingId: {
      id = R.id.fab_done;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      id = R.id.rd_no;
      AppCompatRadioButton rdNo = ViewBindings.findChildViewById(rootView, id);
      if (rdNo == null) {
        break missingId;
      }

      id = R.id.rd_rial;
      AppCompatRadioButton rdRial = ViewBindings.findChildViewById(rootView, id);
      if (rdRial == null) {
        break missingId;
      }

      id = R.id.rd_toman;
      AppCompatRadioButton rdToman = ViewBindings.findChildViewById(rootView, id);
      if (rdToman == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewNone;
      LinearLayout viewNone = ViewBindings.findChildViewById(rootView, id);
      if (viewNone == null) {
        break missingId;
      }

      id = R.id.viewRial;
      LinearLayout viewRial = ViewBindings.findChildViewById(rootView, id);
      if (viewRial == null) {
        break missingId;
      }

      id = R.id.viewToman;
      LinearLayout viewToman = ViewBindings.findChildViewById(rootView, id);
      if (viewToman == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root element is one; a different root type
      // throws ClassCastException here instead of the NullPointerException below.
      return new DialogFragmentMoneyBinding((RelativeLayout) rootView, fabDone, rdNo, rdRial,
          rdToman, scrollView2, txtName, viewNone, viewRial, viewToman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. For example, when only the
    // viewRial view is absent, the text is 'Missing required view with ID: ' plus the full name of
    // R.id.viewRial.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
