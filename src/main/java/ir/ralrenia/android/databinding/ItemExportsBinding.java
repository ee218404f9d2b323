/*
 * Binds the item_exports layout, a RelativeLayout root holding two image buttons, a LinearLayout
 * and a text view, to typed public fields. The inflate overloads create the layout and forward its
 * root to bind. bind finds the four children by id in order, throws naming the first one absent,
 * and otherwise builds the instance through the private constructor.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class ItemExportsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton imgbRemove;

    @NonNull
    public final ImageButton imgbShare;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final AppCompatTextView txtName;

    /**
     * Called only from bind, after all four children have been found, so every field is non-null
     * from construction on.
     */
    private ItemExportsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgbRemove,
            @NonNull ImageButton imgbShare, @NonNull LinearLayout main,
            @NonNull AppCompatTextView txtName) {
        this.rootView = rootView;
        this.imgbRemove = imgbRemove;
        this.imgbShare = imgbShare;
        this.main = main;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExportsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the caller decides later where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that inflate returns the item root, which bind needs,
        // instead of the parent.
        View root = inflater.inflate(R.layout.item_exports, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExportsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the error.
        int id;
        // Lookups go in the order imgb_remove, imgb_share, main, txt_name, and the first one that
        // returns null ends the block early.
        missingId: {
            id = R.id.imgb_remove;
            ImageButton imgbRemove = ViewBindings.findChildViewById(rootView, id);
            if (imgbRemove == null) {
                break missingId;
            }

            id = R.id.imgb_share;
            ImageButton imgbShare = ViewBindings.findChildViewById(rootView, id);
            if (imgbShare == null) {
                break missingId;
            }

            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.txt_name;
            AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root, otherwise bind throws ClassCastException even
            // though all four children exist.
            return new ItemExportsBinding((RelativeLayout) rootView, imgbRemove, imgbShare, main,
                    txtName);
        }
        // id is the one from the failed lookup. For example, a missing share button yields a name
        // ending in id/imgb_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
