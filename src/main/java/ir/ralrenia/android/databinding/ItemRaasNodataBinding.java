/*
 * Binds the item_raas_nodata layout, a RelativeLayout root holding an image and a text view, to
 * typed fields. The root also serves as the mainRaas field. The inflate overloads build the layout
 * and call bind. bind finds the two children by id, takes mainRaas from the root by a cast, and
 * throws naming the first missing id.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class ItemRaasNodataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    /**
     * The same object as the root that getRoot returns; it is set by casting, not by lookup.
     */
    @NonNull
    public final RelativeLayout mainRaas;

    @NonNull
    public final AppCompatTextView txtNotAnyCheck;

    private ItemRaasNodataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
            @NonNull RelativeLayout mainRaas, @NonNull AppCompatTextView txtNotAnyCheck) {
        this.rootView = rootView;
        this.img = img;
        this.mainRaas = mainRaas;
        this.txtNotAnyCheck = txtNotAnyCheck;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRaasNodataBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRaasNodataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the item root rather than the parent. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_raas_nodata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRaasNodataBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // There is no lookup here, so id still holds R.id.img. A root that is not a
            // RelativeLayout throws ClassCastException here, before txt_not_any_check is checked.
            RelativeLayout mainRaas = (RelativeLayout) rootView;

            id = R.id.txt_not_any_check;
            AppCompatTextView txtNotAnyCheck = ViewBindings.findChildViewById(rootView, id);
            if (txtNotAnyCheck == null) {
                break missingId;
            }

            // rootView and mainRaas are passed as the same object, cast once more.
            return new ItemRaasNodataBinding((RelativeLayout) rootView, img, mainRaas,
                    txtNotAnyCheck);
        }
        // id is either R.id.img or R.id.txt_not_any_check, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
