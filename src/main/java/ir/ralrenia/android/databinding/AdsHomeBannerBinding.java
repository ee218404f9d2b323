/*
 * Exposes the ads_home_banner layout, whose top view must be a MaterialCardView, as three
 * looked-up children plus the card itself. bind finds backColour, btnClose and imgAd in that
 * order. The first one that is absent stops the lookup and is named in the thrown exception;
 * otherwise the binding is built. Both getRoot and the root field return the card.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.ralrenia.android.R;

public final class AdsHomeBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout backColour;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton imgAd;

  @NonNull
  public final MaterialCardView root;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private AdsHomeBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout backColour, @NonNull ImageButton btnClose,
      @NonNull ImageButton imgAd, @NonNull MaterialCardView root) {
    this.rootView = rootView;
    this.backColour = backColour;
    this.btnClose = btnClose;
    this.imgAd = imgAd;
    this.root = root;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation; attaching happens through addView, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AdsHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsHomeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only when all three lookups succeed does control reach the return below.
    missingId: {
      id = R.id.backColour;
      ConstraintLayout backColour = ViewBindings.findChildViewById(rootView, id);
      if (backColour == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgAd;
      ImageButton imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      MaterialCardView root = (MaterialCardView) rootView;

      return new AdsHomeBannerBinding((MaterialCardView) rootView, backColour, btnClose, imgAd,
          root);
    }
    // For example, if btnClose is absent, backColour is found first, id then holds R.id.btnClose,
    // and the message ends with ":id/btnClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
