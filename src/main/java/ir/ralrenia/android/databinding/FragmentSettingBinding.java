/*
 * Binds the view tree inflated from R.layout.fragment_setting, which has a LinearLayout root, to
 * twenty-three typed fields holding LinearLayouts, ImageViews and text views. Both inflate
 * overloads inflate the layout and pass the new root to bind. bind resolves twenty-two children
 * one after another and then builds the binding through the private constructor. If any lookup
 * returns null, bind stops there and throws a NullPointerException carrying that view's resource
 * name, so a binding never holds a null field. The root field is not looked up: it is the root
 * view itself, so root and getRoot() return the same object.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so callers need no cast. bind casts its argument to this type, and a
   * root of another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addReminder;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imgCanSetAlarm;

  /**
   * Holds the same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final AppCompatTextView txtAlarm;

  @NonNull
  public final AppCompatTextView txtCanAlarm;

  @NonNull
  public final AppCompatTextView txtReminder;

  @NonNull
  public final AppCompatTextView txtShowCalendar;

  @NonNull
  public final AppCompatTextView txtUnit;

  @NonNull
  public final LinearLayout unitMoney;

  @NonNull
  public final LinearLayout viewAccount;

  @NonNull
  public final LinearLayout viewAlarm;

  @NonNull
  public final LinearLayout viewBackUp;

  @NonNull
  public final LinearLayout viewBanks;

  @NonNull
  public final LinearLayout viewCalendar;

  @NonNull
  public final LinearLayout viewCanSchedule;

  @NonNull
  public final LinearLayout viewDevices;

  @NonNull
  public final LinearLayout viewSecurity;

  @NonNull
  public final LinearLayout viewSound;

  @NonNull
  public final LinearLayout viewTransactionHistory;

  /**
   * Private, so bindings come only from bind. bind passes the root view twice: once as rootView
   * and once as root.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addReminder, @NonNull ImageView imageView21,
      @NonNull ImageView imageView22, @NonNull ImageView imgCanSetAlarm,
      @NonNull LinearLayout root, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView22, @NonNull AppCompatTextView txtAlarm,
      @NonNull AppCompatTextView txtCanAlarm, @NonNull AppCompatTextView txtReminder,
      @NonNull AppCompatTextView txtShowCalendar, @NonNull AppCompatTextView txtUnit,
      @NonNull LinearLayout unitMoney, @NonNull LinearLayout viewAccount,
      @NonNull LinearLayout viewAlarm, @NonNull LinearLayout viewBackUp,
      @NonNull LinearLayout viewBanks, @NonNull LinearLayout viewCalendar,
      @NonNull LinearLayout viewCanSchedule, @NonNull LinearLayout viewDevices,
      @NonNull LinearLayout viewSecurity, @NonNull LinearLayout viewSound,
      @NonNull LinearLayout viewTransactionHistory) {
    this.rootView = rootView;
    this.addReminder = addReminder;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imgCanSetAlarm = imgCanSetAlarm;
    this.root = root;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.txtAlarm = txtAlarm;
    this.txtCanAlarm = txtCanAlarm;
    this.txtReminder = txtReminder;
    this.txtShowCalendar = txtShowCalendar;
    this.txtUnit = txtUnit;
    this.unitMoney = unitMoney;
    this.viewAccount = viewAccount;
    this.viewAlarm = viewAlarm;
    this.viewBackUp = viewBackUp;
    this.viewBanks = viewBanks;
    this.viewCalendar = viewCalendar;
    this.viewCanSchedule = viewCanSchedule;
    this.viewDevices = viewDevices;
    this.viewSecurity = viewSecurity;
    this.viewSound = viewSound;
    this.viewTransactionHistory = viewTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. A non-null
    // parent still gives the root that parent's layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      // The view is added after inflating, so the binding still wraps the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return at the end of this block runs only when all twenty-two lookups succeed. Every
    // break skips it and goes straight to the throw.
    missingId: {
      id = R.id.addReminder;
      // findChildViewById searches only below rootView, so it never returns the root itself. Its
      // generic result is cast at this assignment, so a view with this id but a different class
      // throws ClassCastException rather than breaking out.
      LinearLayout addReminder = ViewBindings.findChildViewById(rootView, id);
      if (addReminder == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imgCanSetAlarm;
      ImageView imgCanSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imgCanSetAlarm == null) {
        break missingId;
      }

      // The root view fills the root field because the child lookups cannot return it. This cast
      // and the one at the return both require a LinearLayout root.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      AppCompatTextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.txtAlarm;
      AppCompatTextView txtAlarm = ViewBindings.findChildViewById(rootView, id);
      if (txtAlarm == null) {
        break missingId;
      }

      id = R.id.txtCanAlarm;
      AppCompatTextView txtCanAlarm = ViewBindings.findChildViewById(rootView, id);
      if (txtCanAlarm == null) {
        break missingId;
      }

      // Lookups keep a fixed order, so when several views are missing only the first one is
      // reported. For example, with txt_reminder and viewSound both absent, the error names
      // txt_reminder.
      id = R.id.txt_reminder;
      AppCompatTextView txtReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtReminder == null) {
        break missingId;
      }

      id = R.id.txt_show_calendar;
      AppCompatTextView txtShowCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtShowCalendar == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      AppCompatTextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.unitMoney;
      LinearLayout unitMoney = ViewBindings.findChildViewById(rootView, id);
      if (unitMoney == null) {
        break missingId;
      }

      id = R.id.viewAccount;
      LinearLayout viewAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewAccount == null) {
        break missingId;
      }

      id = R.id.viewAlarm;
      LinearLayout viewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarm == null) {
        break missingId;
      }

      id = R.id.viewBackUp;
      LinearLayout viewBackUp = ViewBindings.findChildViewById(rootView, id);
      if (viewBackUp == null) {
        break missingId;
      }

      id = R.id.viewBanks;
      LinearLayout viewBanks = ViewBindings.findChildViewById(rootView, id);
      if (viewBanks == null) {
        break missingId;
      }

      id = R.id.viewCalendar;
      LinearLayout viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      id = R.id.viewCanSchedule;
      LinearLayout viewCanSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewCanSchedule == null) {
        break missingId;
      }

      id = R.id.viewDevices;
      LinearLayout viewDevices = ViewBindings.findChildViewById(rootView, id);
      if (viewDevices == null) {
        break missingId;
      }

      id = R.id.viewSecurity;
      LinearLayout viewSecurity = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurity == null) {
        break missingId;
      }

      id = R.id.viewSound;
      LinearLayout viewSound = ViewBindings.findChildViewById(rootView, id);
      if (viewSound == null) {
        break missingId;
      }

      id = R.id.viewTransactionHistory;
      LinearLayout viewTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionHistory == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, addReminder, imageView21,
          imageView22, imgCanSetAlarm, root, textView2, textView22, txtAlarm, txtCanAlarm,
          txtReminder, txtShowCalendar, txtUnit, unitMoney, viewAccount, viewAlarm, viewBackUp,
          viewBanks, viewCalendar, viewCanSchedule, viewDevices, viewSecurity, viewSound,
          viewTransactionHistory);
    }
    // getResourceName gives the id's full name in package:type/entry form. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
