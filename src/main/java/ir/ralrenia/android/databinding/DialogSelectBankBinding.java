/*
 * Binds the views of the dialog_select_bank layout to typed public fields, so callers reach the
 * close button, imgAdd, list, searchBox, sevom and spinerTitle without their own id lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds every required child
 * in a fixed order and throws if one is absent. Each instance holds its root and its children for
 * its whole life, and instances share no state.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;
import ir.ralrenia.android.helper.View.AAEditText;

public final class DialogSelectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAButton close;

  @NonNull
  public final ImageButton imgAdd;

  @NonNull
  public final ListView list;

  @NonNull
  public final AAEditText searchBox;

  @NonNull
  public final LinearLayout sevom;

  @NonNull
  public final AppCompatTextView spinerTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private DialogSelectBankBinding(@NonNull LinearLayout rootView, @NonNull AAButton close,
      @NonNull ImageButton imgAdd, @NonNull ListView list, @NonNull AAEditText searchBox,
      @NonNull LinearLayout sevom, @NonNull AppCompatTextView spinerTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imgAdd = imgAdd;
    this.list = list;
    this.searchBox = searchBox;
    this.sevom = sevom;
    this.spinerTitle = spinerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are resolved against it;
    // attaching is done below instead. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id still set.
    // For example, if both list and searchBox are missing, the block breaks at list and only list
    // is reported.
    missingId: {
      id = R.id.close;
      AAButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageButton imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchBox;
      AAEditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.sevom;
      LinearLayout sevom = ViewBindings.findChildViewById(rootView, id);
      if (sevom == null) {
        break missingId;
      }

      id = R.id.spinerTitle;
      AppCompatTextView spinerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new DialogSelectBankBinding((LinearLayout) rootView, close, imgAdd, list, searchBox,
          sevom, spinerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
