/*
 * Holds typed references to the views of the fragment_sound layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind, which
 * looks up each required child by id and fails fast on the first one absent. bind can also be
 * called directly on a tree that is already inflated. The root must be a RelativeLayout, and
 * mainmenu is that same root object rather than a separate child, so mainmenu and getRoot() refer
 * to one view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.ralrenia.android.R;

public final class FragmentSoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton imgDone;

  @NonNull
  public final LinearLayout lilAlarm;

  @NonNull
  public final LinearLayout lilReminder;

  /**
   * Not looked up by id: bind assigns the root itself here, so changing this view changes the
   * whole layout's container.
   */
  @NonNull
  public final RelativeLayout mainmenu;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatTextView txtAlramSound;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtRemiderSound;

  private FragmentSoundBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton imgDone, @NonNull LinearLayout lilAlarm,
      @NonNull LinearLayout lilReminder, @NonNull RelativeLayout mainmenu,
      @NonNull ScrollView scrollView2, @NonNull AppCompatTextView txtAlramSound,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtRemiderSound) {
    this.rootView = rootView;
    this.imgDone = imgDone;
    this.lilAlarm = lilAlarm;
    this.lilReminder = lilReminder;
    this.mainmenu = mainmenu;
    this.scrollView2 = scrollView2;
    this.txtAlramSound = txtAlramSound;
    this.txtName = txtName;
    this.txtRemiderSound = txtRemiderSound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached,
    // so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built from it. Attaching is
    // left false here and done by addView below, so when attachToParent is true the parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was missing.
    // Lookups run in this order, so if both lil_alarm and txt_name were absent, lil_alarm is the
    // one reported.
    missingId: {
      id = R.id.img_done;
      FloatingActionButton imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.lil_alarm;
      LinearLayout lilAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lilAlarm == null) {
        break missingId;
      }

      id = R.id.lil_reminder;
      LinearLayout lilReminder = ViewBindings.findChildViewById(rootView, id);
      if (lilReminder == null) {
        break missingId;
      }

      RelativeLayout mainmenu = (RelativeLayout) rootView;

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_alram_sound;
      AppCompatTextView txtAlramSound = ViewBindings.findChildViewById(rootView, id);
      if (txtAlramSound == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_remider_sound;
      AppCompatTextView txtRemiderSound = ViewBindings.findChildViewById(rootView, id);
      if (txtRemiderSound == null) {
        break missingId;
      }

      return new FragmentSoundBinding((RelativeLayout) rootView, imgDone, lilAlarm, lilReminder,
          mainmenu, scrollView2, txtAlramSound, txtName, txtRemiderSound);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
