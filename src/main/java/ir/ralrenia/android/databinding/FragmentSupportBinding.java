/*
 * Binds the fragment_support layout to fourteen typed child-view fields plus its RelativeLayout
 * root. inflate builds the tree and passes it to bind, which resolves every child by id in a fixed
 * order. If any child is not found, bind throws a NullPointerException naming the first id it
 * could not find, so a partly bound instance is never returned. No field here aliases the root;
 * each public field is a child looked up by its own id.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearCommnet;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView txtVersion;

  @NonNull
  public final AppCompatTextView txtVersionNumber;

  /**
   * The ImageView fields are filled by typed assignments in bind, so a view of an incompatible
   * class under one of these ids fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final ImageView viewChannel;

  @NonNull
  public final ImageView viewFeedback;

  @NonNull
  public final ImageView viewRate;

  @NonNull
  public final ImageView viewShare;

  /**
   * viewSupport and viewWeb are LinearLayouts while the other view* fields are ImageViews, so each
   * local in bind is declared with the matching type.
   */
  @NonNull
  public final LinearLayout viewSupport;

  @NonNull
  public final ImageView viewTermOfUse;

  @NonNull
  public final LinearLayout viewWeb;

  private FragmentSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearCommnet, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView txtVersion,
      @NonNull AppCompatTextView txtVersionNumber, @NonNull ImageView viewChannel,
      @NonNull ImageView viewFeedback, @NonNull ImageView viewRate, @NonNull ImageView viewShare,
      @NonNull LinearLayout viewSupport, @NonNull ImageView viewTermOfUse,
      @NonNull LinearLayout viewWeb) {
    this.rootView = rootView;
    this.linearCommnet = linearCommnet;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.txtVersion = txtVersion;
    this.txtVersionNumber = txtVersionNumber;
    this.viewChannel = viewChannel;
    this.viewFeedback = viewFeedback;
    this.viewRate = viewRate;
    this.viewShare = viewShare;
    this.viewSupport = viewSupport;
    this.viewTermOfUse = viewTermOfUse;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller owns placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout parameters for the root without adding it.
    // The explicit addView below then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // The id is updated before each search, so breaking out leaves the id of the view that failed.
    // Searches run in this listed order, so if both textView16 and viewWeb were absent, textView16
    // is reported.
    missingId: {
      id = R.id.linear_commnet;
      LinearLayout linearCommnet = ViewBindings.findChildViewById(rootView, id);
      if (linearCommnet == null) {
        break missingId;
      }

      id = R.id.textView14;
      AppCompatTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      AppCompatTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.txt_version;
      AppCompatTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.txt_version_number;
      AppCompatTextView txtVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionNumber == null) {
        break missingId;
      }

      id = R.id.viewChannel;
      ImageView viewChannel = ViewBindings.findChildViewById(rootView, id);
      if (viewChannel == null) {
        break missingId;
      }

      id = R.id.viewFeedback;
      ImageView viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.viewRate;
      ImageView viewRate = ViewBindings.findChildViewById(rootView, id);
      if (viewRate == null) {
        break missingId;
      }

      id = R.id.viewShare;
      ImageView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewSupport;
      LinearLayout viewSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewSupport == null) {
        break missingId;
      }

      id = R.id.viewTermOfUse;
      ImageView viewTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (viewTermOfUse == null) {
        break missingId;
      }

      id = R.id.viewWeb;
      LinearLayout viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root is cast here, so a root that is
      // not a RelativeLayout throws ClassCastException after the children are checked, not before.
      return new FragmentSupportBinding((RelativeLayout) rootView, linearCommnet, textView14,
          textView16, textView17, textView18, txtVersion, txtVersionNumber, viewChannel,
          viewFeedback, viewRate, viewShare, viewSupport, viewTermOfUse, viewWeb);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
