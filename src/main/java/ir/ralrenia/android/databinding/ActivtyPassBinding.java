/*
 * Exposes each view of the activty_pass layout as a typed final field: two AAButton views, ten
 * LinearLayout cells btn0 to btn9, four TextSwitcher views, and assorted text and image views.
 * Both inflate overloads load the layout and pass its top view to bind. bind runs twenty-one id
 * lookups in a fixed order, stops at the first view it cannot find, and throws with that view's
 * resource name. Only when all of them succeed does it build the instance. The top view must be a
 * LinearLayout and is kept as both rootView and root.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;

/**
 * Holds twenty-two public view fields plus the private rootView, all final and set once by the
 * constructor.
 */
public final class ActivtyPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its name with its type. In an expression inside this class, a bare AAButton
   * means the field, because Java prefers a variable over a type of the same name; in declarations
   * it still names the type.
   */
  @NonNull
  public final AAButton AAButton;

  @NonNull
  public final AAButton AAButton2;

  /**
   * Typed as AppCompatTextView, so the view with this id in the layout must be that class or a
   * subclass, or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final AppCompatTextView AATextView;

  /**
   * The ten digit-named cells are LinearLayout containers, and this class sets no click listeners
   * on any of them.
   */
  @NonNull
  public final LinearLayout btn0;

  @NonNull
  public final LinearLayout btn1;

  @NonNull
  public final LinearLayout btn2;

  @NonNull
  public final LinearLayout btn3;

  @NonNull
  public final LinearLayout btn4;

  @NonNull
  public final LinearLayout btn5;

  @NonNull
  public final LinearLayout btn6;

  @NonNull
  public final LinearLayout btn7;

  @NonNull
  public final LinearLayout btn8;

  @NonNull
  public final LinearLayout btn9;

  @NonNull
  public final AppCompatTextView edtTitle;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageButton imgClear;

  @NonNull
  public final ImageView imgFinger;

  /**
   * Filled by casting the top view, not by lookup, so root and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The four switchers swh1 to swh4 are looked up last, after the root cast, in order swh_1 to
   * swh_4.
   */
  @NonNull
  public final TextSwitcher swh1;

  @NonNull
  public final TextSwitcher swh2;

  @NonNull
  public final TextSwitcher swh3;

  @NonNull
  public final TextSwitcher swh4;

  /**
   * Private, so the only way to get an instance is through bind, where every argument has already
   * been null-checked.
   */
  private ActivtyPassBinding(@NonNull LinearLayout rootView, @NonNull AAButton AAButton,
      @NonNull AAButton AAButton2, @NonNull AppCompatTextView AATextView,
      @NonNull LinearLayout btn0, @NonNull LinearLayout btn1, @NonNull LinearLayout btn2,
      @NonNull LinearLayout btn3, @NonNull LinearLayout btn4, @NonNull LinearLayout btn5,
      @NonNull LinearLayout btn6, @NonNull LinearLayout btn7, @NonNull LinearLayout btn8,
      @NonNull LinearLayout btn9, @NonNull AppCompatTextView edtTitle,
      @NonNull ImageView imageView20, @NonNull ImageButton imgClear, @NonNull ImageView imgFinger,
      @NonNull LinearLayout root, @NonNull TextSwitcher swh1, @NonNull TextSwitcher swh2,
      @NonNull TextSwitcher swh3, @NonNull TextSwitcher swh4) {
    this.rootView = rootView;
    this.AAButton = AAButton;
    this.AAButton2 = AAButton2;
    this.AATextView = AATextView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.edtTitle = edtTitle;
    this.imageView20 = imageView20;
    this.imgClear = imgClear;
    this.imgFinger = imgFinger;
    this.root = root;
    this.swh1 = swh1;
    this.swh2 = swh2;
    this.swh3 = swh3;
    this.swh4 = swh4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees parent only to build layout params and attaches nothing; addView attaches
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivtyPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activty_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a pass in which all twenty-one lookups succeed reaches the return inside this block.
    missingId: {
      id = R.id.AAButton;
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one in the sequence is named.
      AAButton AAButton = ViewBindings.findChildViewById(rootView, id);
      if (AAButton == null) {
        break missingId;
      }

      id = R.id.AAButton2;
      AAButton AAButton2 = ViewBindings.findChildViewById(rootView, id);
      if (AAButton2 == null) {
        break missingId;
      }

      id = R.id.AATextView;
      AppCompatTextView AATextView = ViewBindings.findChildViewById(rootView, id);
      if (AATextView == null) {
        break missingId;
      }

      id = R.id.btn0;
      LinearLayout btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      LinearLayout btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      LinearLayout btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      LinearLayout btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      LinearLayout btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      LinearLayout btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      LinearLayout btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      LinearLayout btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      LinearLayout btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      LinearLayout btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      AppCompatTextView edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageButton imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgFinger;
      ImageView imgFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgFinger == null) {
        break missingId;
      }

      // The cast runs after the imgFinger lookup; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.swh_1;
      TextSwitcher swh1 = ViewBindings.findChildViewById(rootView, id);
      if (swh1 == null) {
        break missingId;
      }

      id = R.id.swh_2;
      TextSwitcher swh2 = ViewBindings.findChildViewById(rootView, id);
      if (swh2 == null) {
        break missingId;
      }

      id = R.id.swh_3;
      TextSwitcher swh3 = ViewBindings.findChildViewById(rootView, id);
      if (swh3 == null) {
        break missingId;
      }

      id = R.id.swh_4;
      TextSwitcher swh4 = ViewBindings.findChildViewById(rootView, id);
      if (swh4 == null) {
        break missingId;
      }

      // rootView appears twice in the call, once as the getRoot backing field and once as root.
      return new ActivtyPassBinding((LinearLayout) rootView, AAButton, AAButton2, AATextView, btn0,
          btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, edtTitle, imageView20, imgClear,
          imgFinger, root, swh1, swh2, swh3, swh4);
    }
    // For example, if btn5 is absent, the eight lookups from AAButton through btn4 succeed, id
    // holds R.id.btn5, and the message ends with ":id/btn5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
