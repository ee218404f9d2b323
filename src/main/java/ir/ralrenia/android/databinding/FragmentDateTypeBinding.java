/*
 * Binds the views of the fragment_date_type layout to typed final fields, so callers reach them
 * without further lookups. The inflate methods inflate the layout and pass the root to bind, and
 * bind can also be called on a root that is already inflated. bind finds each child id in a fixed
 * order and calls the private constructor only after every lookup has succeeded, so a returned
 * instance has no null field. The root must be a RelativeLayout, and mainmenu refers to that same
 * root object.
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

public final class FragmentDateTypeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to RelativeLayout without
   * checking its type first.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabDone;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching the children for it.
   */
  @NonNull
  public final RelativeLayout mainmenu;

  @NonNull
  public final AppCompatRadioButton rdAdad;

  @NonNull
  public final AppCompatRadioButton rdAdad1;

  @NonNull
  public final AppCompatRadioButton rdKamel;

  @NonNull
  public final AppCompatRadioButton rdMah;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatTextView txtAdad;

  @NonNull
  public final AppCompatTextView txtAdad1;

  @NonNull
  public final AppCompatTextView txtDay;

  @NonNull
  public final AppCompatTextView txtDayName;

  @NonNull
  public final AppCompatTextView txtMah;

  @NonNull
  public final AppCompatTextView txtMonthYear;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final LinearLayout viewAdad;

  @NonNull
  public final LinearLayout viewAdad1;

  @NonNull
  public final LinearLayout viewKamel;

  @NonNull
  public final LinearLayout viewMah;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter.
   */
  private FragmentDateTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabDone, @NonNull RelativeLayout mainmenu,
      @NonNull AppCompatRadioButton rdAdad, @NonNull AppCompatRadioButton rdAdad1,
      @NonNull AppCompatRadioButton rdKamel, @NonNull AppCompatRadioButton rdMah,
      @NonNull ScrollView scrollView2, @NonNull AppCompatTextView txtAdad,
      @NonNull AppCompatTextView txtAdad1, @NonNull AppCompatTextView txtDay,
      @NonNull AppCompatTextView txtDayName, @NonNull AppCompatTextView txtMah,
      @NonNull AppCompatTextView txtMonthYear, @NonNull AppCompatTextView txtName,
      @NonNull LinearLayout viewAdad, @NonNull LinearLayout viewAdad1,
      @NonNull LinearLayout viewKamel, @NonNull LinearLayout viewMah) {
    this.rootView = rootView;
    this.fabDone = fabDone;
    this.mainmenu = mainmenu;
    this.rdAdad = rdAdad;
    this.rdAdad1 = rdAdad1;
    this.rdKamel = rdKamel;
    this.rdMah = rdMah;
    this.scrollView2 = scrollView2;
    this.txtAdad = txtAdad;
    this.txtAdad1 = txtAdad1;
    this.txtDay = txtDay;
    this.txtDayName = txtDayName;
    this.txtMah = txtMah;
    this.txtMonthYear = txtMonthYear;
    this.txtName = txtName;
    this.viewAdad = viewAdad;
    this.viewAdad1 = viewAdad1;
    this.viewKamel = viewKamel;
    this.viewMah = viewMah;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no parent and is not attached, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentDateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; a null parent with true makes
   * parent.addView throw a NullPointerException after the layout is already inflated.
   */
  @NonNull
  public static FragmentDateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent still lets it build layout params
    // for the root; any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_date_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate fails on a missing id in the same way that a direct
    // bind call does.
    return bind(root);
  }

  @NonNull
  public static FragmentDateTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is overwritten before each search, so on break it holds the first missing id. For
    // example, if fab_done and rd_adad are found but rd_adad_1 is not, the message names rd_adad_1
    // and no later id is searched.
    missingId: {
      id = R.id.fab_done;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, but only once fab_done has been found.
      RelativeLayout mainmenu = (RelativeLayout) rootView;

      id = R.id.rd_adad;
      AppCompatRadioButton rdAdad = ViewBindings.findChildViewById(rootView, id);
      if (rdAdad == null) {
        break missingId;
      }

      id = R.id.rd_adad_1;
      AppCompatRadioButton rdAdad1 = ViewBindings.findChildViewById(rootView, id);
      if (rdAdad1 == null) {
        break missingId;
      }

      id = R.id.rd_kamel;
      AppCompatRadioButton rdKamel = ViewBindings.findChildViewById(rootView, id);
      if (rdKamel == null) {
        break missingId;
      }

      id = R.id.rd_mah;
      AppCompatRadioButton rdMah = ViewBindings.findChildViewById(rootView, id);
      if (rdMah == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_adad;
      AppCompatTextView txtAdad = ViewBindings.findChildViewById(rootView, id);
      if (txtAdad == null) {
        break missingId;
      }

      id = R.id.txt_adad_1;
      AppCompatTextView txtAdad1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAdad1 == null) {
        break missingId;
      }

      id = R.id.txt_day;
      AppCompatTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_day_name;
      AppCompatTextView txtDayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName == null) {
        break missingId;
      }

      id = R.id.txt_mah;
      AppCompatTextView txtMah = ViewBindings.findChildViewById(rootView, id);
      if (txtMah == null) {
        break missingId;
      }

      id = R.id.txt_month_year;
      AppCompatTextView txtMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthYear == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view_adad;
      LinearLayout viewAdad = ViewBindings.findChildViewById(rootView, id);
      if (viewAdad == null) {
        break missingId;
      }

      id = R.id.view_adad_1;
      LinearLayout viewAdad1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAdad1 == null) {
        break missingId;
      }

      id = R.id.view_kamel;
      LinearLayout viewKamel = ViewBindings.findChildViewById(rootView, id);
      if (viewKamel == null) {
        break missingId;
      }

      id = R.id.view_mah;
      LinearLayout viewMah = ViewBindings.findChildViewById(rootView, id);
      if (viewMah == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again, so rootView and
      // mainmenu end up as the same object.
      return new FragmentDateTypeBinding((RelativeLayout) rootView, fabDone, mainmenu, rdAdad,
          rdAdad1, rdKamel, rdMah, scrollView2, txtAdad, txtAdad1, txtDay, txtDayName, txtMah,
          txtMonthYear, txtName, viewAdad, viewAdad1, viewKamel, viewMah);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that guards a bind call
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
