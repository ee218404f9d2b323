/*
 * Binds the fragment_check_book layout, rooted in a RelativeLayout, to typed fields. They are the
 * fabAdd button, imageView19, the recyclerCheckbook list, the txtNoCheckbook text view and the
 * viewNoData container. Either inflate overload inflates the tree and passes its root to bind.
 * bind requires all five children and stops at the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.ralrenia.android.R;

public final class FragmentCheckBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final RecyclerView recyclerCheckbook;

  @NonNull
  public final AppCompatTextView txtNoCheckbook;

  @NonNull
  public final LinearLayout viewNoData;

  /**
   * Private, so bind is the sole producer and each field holds a view it found.
   */
  private FragmentCheckBookBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull ImageView imageView19,
      @NonNull RecyclerView recyclerCheckbook, @NonNull AppCompatTextView txtNoCheckbook,
      @NonNull LinearLayout viewNoData) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.imageView19 = imageView19;
    this.recyclerCheckbook = recyclerCheckbook;
    this.txtNoCheckbook = txtNoCheckbook;
    this.viewNoData = viewNoData;
  }

  /**
   * Returns the RelativeLayout root given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does it. That call throws
    // NullPointerException if attachToParent is true and no parent was given.
    View root = inflater.inflate(R.layout.fragment_check_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order: fabAdd, imageView19, recycler_checkbook, txtNoCheckbook, viewNoData. Only the first
    // missing child is reported; with imageView19 and viewNoData both missing, the error names
    // imageView19.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.recycler_checkbook;
      RecyclerView recyclerCheckbook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCheckbook == null) {
        break missingId;
      }

      id = R.id.txtNoCheckbook;
      AppCompatTextView txtNoCheckbook = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCheckbook == null) {
        break missingId;
      }

      id = R.id.viewNoData;
      LinearLayout viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after every
      // lookup has passed.
      return new FragmentCheckBookBinding((RelativeLayout) rootView, fabAdd, imageView19,
          recyclerCheckbook, txtNoCheckbook, viewNoData);
    }
    // Builds the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
