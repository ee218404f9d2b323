/*
 * Binds the widget_add_check layout, whose root is cast to RelativeLayout, to a holder with its
 * single image view. The inflate methods create the view tree and then call bind, which either
 * returns the holder or throws naming the missing image view.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class WidgetAddCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAddCheck;

  /**
   * Private; only bind creates instances, after confirming the image view exists.
   */
  private WidgetAddCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAddCheck) {
    this.rootView = rootView;
    this.imgAddCheck = imgAddCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAddCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.widget_add_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAddCheckBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set, so the message below can name
    // the missing view.
    missingId: {
      id = R.id.img_add_check;
      ImageView imgAddCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCheck == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound view is not a RelativeLayout.
      return new WidgetAddCheckBinding((RelativeLayout) rootView, imgAddCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
