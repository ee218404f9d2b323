/*
 * Binds the fragment_add_reminder layout, whose root is a RelativeLayout, to typed fields. The
 * fields are four radio buttons (rdDay, rdWeek, rdMonth, rdOff), the LinearLayouts viewDay,
 * viewWeek, viewMonth and viewOff, the name and time text views, AATextView9, a scroll view and
 * the fabDone button. inflate builds the tree and bind resolves all thirteen children in a fixed
 * order, then stores them with the root in one object. A missing child stops the binding with a
 * NullPointerException that names its resource.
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

public final class FragmentAddReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Keeps the layout id AATextView9 unchanged, while snake_case ids such as rd_day become
   * camelCase fields such as rdDay. Search the layout by the id form, not the field name.
   */
  @NonNull
  public final AppCompatTextView AATextView9;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final AppCompatRadioButton rdDay;

  @NonNull
  public final AppCompatRadioButton rdMonth;

  @NonNull
  public final AppCompatRadioButton rdOff;

  @NonNull
  public final AppCompatRadioButton rdWeek;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final LinearLayout viewDay;

  @NonNull
  public final LinearLayout viewMonth;

  @NonNull
  public final LinearLayout viewOff;

  @NonNull
  public final LinearLayout viewWeek;

  /**
   * Reached only from bind, after all thirteen views have been found, so no field is ever null.
   */
  private FragmentAddReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView AATextView9, @NonNull FloatingActionButton fabDone,
      @NonNull AppCompatRadioButton rdDay, @NonNull AppCompatRadioButton rdMonth,
      @NonNull AppCompatRadioButton rdOff, @NonNull AppCompatRadioButton rdWeek,
      @NonNull ScrollView scrollView2, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtTime, @NonNull LinearLayout viewDay,
      @NonNull LinearLayout viewMonth, @NonNull LinearLayout viewOff,
      @NonNull LinearLayout viewWeek) {
    this.rootView = rootView;
    this.AATextView9 = AATextView9;
    this.fabDone = fabDone;
    this.rdDay = rdDay;
    this.rdMonth = rdMonth;
    this.rdOff = rdOff;
    this.rdWeek = rdWeek;
    this.scrollView2 = scrollView2;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.viewDay = viewDay;
    this.viewMonth = viewMonth;
    this.viewOff = viewOff;
    this.viewWeek = viewWeek;
  }

  /**
   * Returns the RelativeLayout that bind received, which the caller places in its fragment or
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach. Attachment
    // is the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_add_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The thirteen lookups run top to bottom, and the first null ends the block. For example, if
    // rd_week and viewWeek are both missing, id holds R.id.rd_week when the block breaks, so only
    // rd_week appears in the exception.
    missingId: {
      id = R.id.AATextView9;
      AppCompatTextView AATextView9 = ViewBindings.findChildViewById(rootView, id);
      if (AATextView9 == null) {
        break missingId;
      }

      id = R.id.fab_done;
      FloatingActionButton fabDone = ViewBindings.findChildViewById(rootView, id);
      if (fabDone == null) {
        break missingId;
      }

      id = R.id.rd_day;
      AppCompatRadioButton rdDay = ViewBindings.findChildViewById(rootView, id);
      if (rdDay == null) {
        break missingId;
      }

      id = R.id.rd_month;
      AppCompatRadioButton rdMonth = ViewBindings.findChildViewById(rootView, id);
      if (rdMonth == null) {
        break missingId;
      }

      id = R.id.rd_off;
      AppCompatRadioButton rdOff = ViewBindings.findChildViewById(rootView, id);
      if (rdOff == null) {
        break missingId;
      }

      id = R.id.rd_week;
      AppCompatRadioButton rdWeek = ViewBindings.findChildViewById(rootView, id);
      if (rdWeek == null) {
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

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.viewDay;
      LinearLayout viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }

      id = R.id.viewMonth;
      LinearLayout viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.viewOff;
      LinearLayout viewOff = ViewBindings.findChildViewById(rootView, id);
      if (viewOff == null) {
        break missingId;
      }

      id = R.id.viewWeek;
      LinearLayout viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, even though
      // every child was found.
      return new FragmentAddReminderBinding((RelativeLayout) rootView, AATextView9, fabDone, rdDay,
          rdMonth, rdOff, rdWeek, scrollView2, txtName, txtTime, viewDay, viewMonth, viewOff,
          viewWeek);
    }
    // Reached only through a break, so id is always the resource of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
