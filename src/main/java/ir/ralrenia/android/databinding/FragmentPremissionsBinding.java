/*
 * Wraps the view tree inflated from R.layout.fragment_premissions so callers reach its seven child
 * views through typed final fields instead of repeated lookups. Both inflate overloads build the
 * tree and hand it to bind. bind resolves every child once, in a fixed order, and stops with the
 * resource name of the first absent id. The private constructor is reached only from bind, after
 * all lookups succeed.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;

public final class FragmentPremissionsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned typed by getRoot. bind casts its argument to RelativeLayout,
   * so binding a view of another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aval;

  @NonNull
  public final AAButton btnNeg;

  @NonNull
  public final AAButton btnPos;

  @NonNull
  public final LinearLayout dovom;

  @NonNull
  public final LinearLayout sevom;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentPremissionsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aval,
      @NonNull AAButton btnNeg, @NonNull AAButton btnPos, @NonNull LinearLayout dovom,
      @NonNull LinearLayout sevom, @NonNull AppCompatTextView txtDesc,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.aval = aval;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.dovom = dovom;
    this.sevom = sevom;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root rather than the parent, and
    // a non-null parent still supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_premissions, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremissionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return at the end of this labelled block is reached only when all seven lookups succeed.
    // Any break skips it and lands on the throw, with id left at the lookup that returned null.
    missingId: {
      id = R.id.aval;
      LinearLayout aval = ViewBindings.findChildViewById(rootView, id);
      if (aval == null) {
        break missingId;
      }

      id = R.id.btn_neg;
      AAButton btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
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

      id = R.id.sevom;
      LinearLayout sevom = ViewBindings.findChildViewById(rootView, id);
      if (sevom == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentPremissionsBinding((RelativeLayout) rootView, aval, btnNeg, btnPos, dovom,
          sevom, txtDesc, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
