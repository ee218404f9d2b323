/*
 * Holds typed references to the required children of R.layout.dialog_fragment_sort so callers use
 * fields instead of id lookups. inflate builds the tree and passes its root to bind, and bind can
 * also be called directly on an existing tree. bind resolves each id in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find. mainmenu is the only child field that is not looked up: it is the root itself, cast to
 * RelativeLayout.
 */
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

/**
 * Implements {@link ViewBinding} for dialog_fragment_sort.xml
 */
public final class DialogFragmentSortBinding implements ViewBinding {
  /**
   * Root passed to bind; it is the same object as mainmenu, so getRoot() and mainmenu always refer
   * to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView AATextView3;

  @NonNull
  public final AppCompatTextView AATextView4;

  @NonNull
  public final AppCompatTextView AATextView5;

  @NonNull
  public final FloatingActionButton fabDone;

  /**
   * Not found by id but taken from the root in bind, so any change made through mainmenu is
   * visible through getRoot() and the reverse.
   */
  @NonNull
  public final RelativeLayout mainmenu;

  /**
   * Radio button fields are each paired with one id in bind, e.g. rdAmount with R.id.rd_amount and
   * rdCheckNumber with R.id.rdCheckNumber; all are non-null once the binding exists.
   */
  @NonNull
  public final AppCompatRadioButton rdAmount;

  @NonNull
  public final AppCompatRadioButton rdAsc;

  @NonNull
  public final AppCompatRadioButton rdBank;

  @NonNull
  public final AppCompatRadioButton rdCheckNumber;

  @NonNull
  public final AppCompatRadioButton rdDate;

  @NonNull
  public final AppCompatRadioButton rdDsc;

  @NonNull
  public final AppCompatRadioButton rdName;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatTextView txtAfzayeshi;

  @NonNull
  public final AppCompatTextView txtKaheshi;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * LinearLayout fields are paired with their ids the same way, e.g. viewAmount with
   * R.id.view_amount and viewCheckNumber with R.id.viewCheckNumber.
   */
  @NonNull
  public final LinearLayout viewAmount;

  @NonNull
  public final LinearLayout viewAsc;

  @NonNull
  public final LinearLayout viewBank;

  @NonNull
  public final LinearLayout viewCheckNumber;

  @NonNull
  public final LinearLayout viewDate;

  @NonNull
  public final LinearLayout viewDsc;

  @NonNull
  public final LinearLayout viewName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * only stores the references and checks nothing.
   */
  private DialogFragmentSortBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView AATextView3, @NonNull AppCompatTextView AATextView4,
      @NonNull AppCompatTextView AATextView5, @NonNull FloatingActionButton fabDone,
      @NonNull RelativeLayout mainmenu, @NonNull AppCompatRadioButton rdAmount,
      @NonNull AppCompatRadioButton rdAsc, @NonNull AppCompatRadioButton rdBank,
      @NonNull AppCompatRadioButton rdCheckNumber, @NonNull AppCompatRadioButton rdDate,
      @NonNull AppCompatRadioButton rdDsc, @NonNull AppCompatRadioButton rdName,
      @NonNull ScrollView scrollView2, @NonNull AppCompatTextView txtAfzayeshi,
      @NonNull AppCompatTextView txtKaheshi, @NonNull AppCompatTextView txtName,
      @NonNull LinearLayout viewAmount, @NonNull LinearLayout viewAsc, @NonNull LinearLayout viewBank,
      @NonNull LinearLayout viewCheckNumber, @NonNull LinearLayout viewDate,
      @NonNull LinearLayout viewDsc, @NonNull LinearLayout viewName) {
    this.rootView = rootView;
    this.AATextView3 = AATextView3;
    this.AATextView4 = AATextView4;
    this.AATextView5 = AATextView5;
    this.fabDone = fabDone;
    this.mainmenu = mainmenu;
    this.rdAmount = rdAmount;
    this.rdAsc = rdAsc;
    this.rdBank = rdBank;
    this.rdCheckNumber = rdCheckNumber;
    this.rdDate = rdDate;
    this.rdDsc = rdDsc;
    this.rdName = rdName;
    this.scrollView2 = scrollView2;
    this.txtAfzayeshi = txtAfzayeshi;
    this.txtKaheshi = txtKaheshi;
    this.txtName = txtName;
    this.viewAmount = viewAmount;
    this.viewAsc = viewAsc;
    this.viewBank = viewBank;
    this.viewCheckNumber = viewCheckNumber;
    this.viewDate = viewDate;
    this.viewDsc = viewDsc;
    this.viewName = viewName;
  }

  /**
   * Returns the stored RelativeLayout, the same reference as mainmenu.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static DialogFragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params and the returned
   * view is the layout's own root; attaching with true would make LayoutInflater return the
   * parent, and bind would then cast and search the wrong view.
   */
  @NonNull
  public static DialogFragmentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_sort, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here; if bind then
    // fails, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order, so the error always names the first missing id in that
   * order, not every missing one.
   */
  @NonNull
  public static DialogFragmentSortBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.AATextView3;
      AppCompatTextView AATextView3 = ViewBindings.findChildViewById(rootView, id);
      if (AATextView3 == null) {
        break missingId;
      }

      id = R.id.AATextView4;
      AppCompatTextView AATextView4 = ViewBindings.findChildViewById(rootView, id);
      if (AATextView4 == null) {
        break missingId;
      }

      id = R.id.AATextView5;
      AppCompatTextView AATextView5 = ViewBindings.findChildViewById(rootView, id);
      if (AATextView5 == null) {
        break missingId;
      }

      id = R.id.fab_done;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      // Casting the root here, before rd_amount is checked, means a root that is not a
      // RelativeLayout throws a ClassCastException once the first four lookups pass. A root that
      // also lacks fab_done reports that missing id instead, because that break comes first.
      RelativeLayout mainmenu = (RelativeLayout) rootView;

      id = R.id.rd_amount;
      AppCompatRadioButton rdAmount = ViewBindings.findChildViewById(rootView, id);
      if (rdAmount == null) {
        break missingId;
      }

      id = R.id.rd_asc;
      AppCompatRadioButton rdAsc = ViewBindings.findChildViewById(rootView, id);
      if (rdAsc == null) {
        break missingId;
      }

      id = R.id.rd_bank;
      AppCompatRadioButton rdBank = ViewBindings.findChildViewById(rootView, id);
      if (rdBank == null) {
        break missingId;
      }

      id = R.id.rdCheckNumber;
      AppCompatRadioButton rdCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdCheckNumber == null) {
        break missingId;
      }

      id = R.id.rd_date;
      AppCompatRadioButton rdDate = ViewBindings.findChildViewById(rootView, id);
      if (rdDate == null) {
        break missingId;
      }

      id = R.id.rd_dsc;
      AppCompatRadioButton rdDsc = ViewBindings.findChildViewById(rootView, id);
      if (rdDsc == null) {
        break missingId;
      }

      id = R.id.rd_name;
      AppCompatRadioButton rdName = ViewBindings.findChildViewById(rootView, id);
      if (rdName == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txtAfzayeshi;
      AppCompatTextView txtAfzayeshi = ViewBindings.findChildViewById(rootView, id);
      if (txtAfzayeshi == null) {
        break missingId;
      }

      id = R.id.txtKaheshi;
      AppCompatTextView txtKaheshi = ViewBindings.findChildViewById(rootView, id);
      if (txtKaheshi == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view_amount;
      LinearLayout viewAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_asc;
      LinearLayout viewAsc = ViewBindings.findChildViewById(rootView, id);
      if (viewAsc == null) {
        break missingId;
      }

      id = R.id.view_bank;
      LinearLayout viewBank = ViewBindings.findChildViewById(rootView, id);
      if (viewBank == null) {
        break missingId;
      }

      id = R.id.viewCheckNumber;
      LinearLayout viewCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckNumber == null) {
        break missingId;
      }

      id = R.id.view_date;
      LinearLayout viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_dsc;
      LinearLayout viewDsc = ViewBindings.findChildViewById(rootView, id);
      if (viewDsc == null) {
        break missingId;
      }

      id = R.id.view_name;
      LinearLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // The root is cast again and passed alongside mainmenu, so the constructor receives the same
      // reference twice.
      return new DialogFragmentSortBinding((RelativeLayout) rootView, AATextView3, AATextView4,
          AATextView5, fabDone, mainmenu, rdAmount, rdAsc, rdBank, rdCheckNumber, rdDate, rdDsc,
          rdName, scrollView2, txtAfzayeshi, txtKaheshi, txtName, viewAmount, viewAsc, viewBank,
          viewCheckNumber, viewDate, viewDsc, viewName);
    }
    // getResourceName gives the "package:type/entry" form of the failing id, e.g. a missing
    // rd_date yields a message ending in ":id/rd_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
