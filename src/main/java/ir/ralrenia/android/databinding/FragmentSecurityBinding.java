/*
 * Binds the view tree of R.layout.fragment_security to typed fields: a RelativeLayout root
 * containing a scroll view, a switch, several text views, two LinearLayouts and a floating button.
 * inflate delegates to bind, which resolves eight children by id in a fixed order and throws with
 * the name of the first absent one. Unlike the other fields, mainmenu is taken from the root
 * itself rather than looked up. As a result, getRoot and mainmenu return the same object.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.ralrenia.android.R;

public final class FragmentSecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton imgDone;

  /**
   * Filled from the root, not from a child lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout mainmenu;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final SwitchCompat swhSetion;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtSecurity;

  @NonNull
  public final LinearLayout viewSetPass;

  @NonNull
  public final LinearLayout viewSetSeq;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private FragmentSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton imgDone, @NonNull RelativeLayout mainmenu,
      @NonNull ScrollView scrollView2, @NonNull SwitchCompat swhSetion,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtSecurity, @NonNull LinearLayout viewSetPass,
      @NonNull LinearLayout viewSetSeq) {
    this.rootView = rootView;
    this.imgDone = imgDone;
    this.mainmenu = mainmenu;
    this.scrollView2 = scrollView2;
    this.swhSetion = swhSetion;
    this.textView7 = textView7;
    this.txtName = txtName;
    this.txtSecurity = txtSecurity;
    this.viewSetPass = viewSetPass;
    this.viewSetSeq = viewSetSeq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root, which bind can cast to
    // RelativeLayout. Passing true here would return parent instead.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the result a binding of the new root. A null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_done;
      FloatingActionButton imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants of rootView, so the root cannot be found that
      // way. This cast throws ClassCastException if bind is given a root of another type.
      RelativeLayout mainmenu = (RelativeLayout) rootView;

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.swh_setion;
      SwitchCompat swhSetion = ViewBindings.findChildViewById(rootView, id);
      if (swhSetion == null) {
        break missingId;
      }

      // Lookups run in the order listed. For example, if both textView7 and txt_name are absent,
      // only textView7 is reported.
      id = R.id.textView7;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_security;
      AppCompatTextView txtSecurity = ViewBindings.findChildViewById(rootView, id);
      if (txtSecurity == null) {
        break missingId;
      }

      id = R.id.view_set_pass;
      LinearLayout viewSetPass = ViewBindings.findChildViewById(rootView, id);
      if (viewSetPass == null) {
        break missingId;
      }

      id = R.id.view_set_seq;
      LinearLayout viewSetSeq = ViewBindings.findChildViewById(rootView, id);
      if (viewSetSeq == null) {
        break missingId;
      }

      return new FragmentSecurityBinding((RelativeLayout) rootView, imgDone, mainmenu, scrollView2,
          swhSetion, textView7, txtName, txtSecurity, viewSetPass, viewSetSeq);
    }
    // Reached only by a break out of the block above, with id naming the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
