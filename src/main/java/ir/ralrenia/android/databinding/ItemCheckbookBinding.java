/*
 * Holds typed references to the views of the item_checkbook layout, whose root is a FrameLayout,
 * so callers can set its image and texts without looking up ids again. Either inflate overload
 * builds the layout and hands the new root to bind, or a caller with an already inflated root
 * calls bind directly. bind resolves nine child views in a fixed order and calls the private
 * constructor only when all of them are found, so a built instance never holds a null field. After
 * that the object keeps no other state and does no further lookups.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class ItemCheckbookBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView imgBank;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView txtAccountNumber;

    @NonNull
    public final AppCompatTextView txtBankBranch;

    @NonNull
    public final AppCompatTextView txtBankName;

    @NonNull
    public final AppCompatTextView txtBranchName;

    @NonNull
    public final AppCompatTextView txtSize;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtTotalPayment;

    private ItemCheckbookBinding(@NonNull FrameLayout root, @NonNull ImageView imgBank,
            @NonNull FrameLayout rootView, @NonNull AppCompatTextView txtAccountNumber,
            @NonNull AppCompatTextView txtBankBranch, @NonNull AppCompatTextView txtBankName,
            @NonNull AppCompatTextView txtBranchName, @NonNull AppCompatTextView txtSize,
            @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTotalPayment) {
        this.root = root;
        this.imgBank = imgBank;
        this.rootView = rootView;
        this.txtAccountNumber = txtAccountNumber;
        this.txtBankBranch = txtBankBranch;
        this.txtBankName = txtBankName;
        this.txtBranchName = txtBranchName;
        this.txtSize = txtSize;
        this.txtTitle = txtTitle;
        this.txtTotalPayment = txtTotalPayment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the object given to bind, already cast to FrameLayout. This is the view a caller
        // attaches or displays for the whole item.
        return root;
    }

    @NonNull
    public static ItemCheckbookBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from.
        // attachToParent must be false here so that parent.addView is never reached with null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckbookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because inflate would otherwise return the parent rather
        // than the new item root, and bind needs the item root. A non-null parent here only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_checkbook, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckbookBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the error.
        int id;
        // Any failed lookup breaks out of this labeled block straight to the throw below. The
        // return inside the block runs only when all nine views were found.
        missingId: {
            id = R.id.imgBank;
            ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
            if (imgBank == null) {
                break missingId;
            }

            id = R.id.rootView;
            FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.txtAccountNumber;
            AppCompatTextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtAccountNumber == null) {
                break missingId;
            }

            id = R.id.txtBankBranch;
            AppCompatTextView txtBankBranch = ViewBindings.findChildViewById(rootView, id);
            if (txtBankBranch == null) {
                break missingId;
            }

            id = R.id.txtBankName;
            AppCompatTextView txtBankName = ViewBindings.findChildViewById(rootView, id);
            if (txtBankName == null) {
                break missingId;
            }

            id = R.id.txtBranchName;
            AppCompatTextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
            if (txtBranchName == null) {
                break missingId;
            }

            id = R.id.txtSize;
            AppCompatTextView txtSize = ViewBindings.findChildViewById(rootView, id);
            if (txtSize == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTotalPayment;
            AppCompatTextView txtTotalPayment = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalPayment == null) {
                break missingId;
            }

            // The cast requires the bound view to be a FrameLayout. A root of another type gets
            // past every lookup and then fails here with ClassCastException.
            return new ItemCheckbookBinding((FrameLayout) rootView, imgBank, rootView_,
                    txtAccountNumber, txtBankBranch, txtBankName, txtBranchName, txtSize, txtTitle,
                    txtTotalPayment);
        }
        // id still holds the id of the lookup that failed. getResourceName turns it into a full
        // package:type/entry name, for example one ending in id/txtSize when txtSize is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
