/*
 * Binds the dialog_select_checkbook layout to typed fields: a close button, a RecyclerView list,
 * the sevom container and a title text view. Either inflate overload inflates the tree and passes
 * its root to bind, which resolves every child or throws naming the first missing id.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;

public final class DialogSelectCheckbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAButton close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout sevom;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Only bind calls this, so every field is a non-null view checked in bind.
   */
  private DialogSelectCheckbookBinding(@NonNull LinearLayout rootView, @NonNull AAButton close,
      @NonNull RecyclerView list, @NonNull LinearLayout sevom,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.sevom = sevom;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCheckbookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and keeps no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCheckbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so a parent can size the root without adopting it. When the
    // flag is true the caller must pass a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_select_checkbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCheckbookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is close, list, sevom, txtTitle. If only txtTitle is absent, the first three
    // lookups succeed and the block breaks with id equal to R.id.txtTitle.
    missingId: {
      id = R.id.close;
      AAButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sevom;
      LinearLayout sevom = ViewBindings.findChildViewById(rootView, id);
      if (sevom == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSelectCheckbookBinding((LinearLayout) rootView, close, list, sevom, txtTitle
          );
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
