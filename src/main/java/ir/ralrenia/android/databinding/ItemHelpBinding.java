/*
 * Binds the item_help layout, a LinearLayout root with one image and one title text, to typed
 * fields. inflate creates the layout and passes the root to bind. bind finds both children by id
 * and either builds the binding or throws naming the first missing id.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class ItemHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView hlpImg;

    @NonNull
    public final AppCompatTextView hlpTitle;

    private ItemHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView hlpImg,
            @NonNull AppCompatTextView hlpTitle) {
        this.rootView = rootView;
        this.hlpImg = hlpImg;
        this.hlpTitle = hlpTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false so the returned view is the item root and not the parent. Attaching happens
        // through addView below when asked.
        View root = inflater.inflate(R.layout.item_help, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the error.
        int id;
        // hlp_img is checked before hlp_title, so if both are absent the error names hlp_img.
        missingId: {
            id = R.id.hlp_img;
            ImageView hlpImg = ViewBindings.findChildViewById(rootView, id);
            if (hlpImg == null) {
                break missingId;
            }

            id = R.id.hlp_title;
            AppCompatTextView hlpTitle = ViewBindings.findChildViewById(rootView, id);
            if (hlpTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException after both
            // lookups succeed.
            return new ItemHelpBinding((LinearLayout) rootView, hlpImg, hlpTitle);
        }
        // Only reached through a break, so id is always one of the two looked-up ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
