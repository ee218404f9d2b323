/*
 * Binds the item_raas_items layout, whose RelativeLayout root doubles as the mainRaas field, to
 * typed fields for a ConstraintLayout and four text views. The inflate overloads create the layout
 * and pass its root to bind. bind looks up the children by id in order, takes mainRaas from the
 * root itself rather than by lookup, and throws naming the first missing id. The private rootView
 * field and mainRaas always refer to the same object.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AATextViewUnitMoney;

public final class ItemRaasItemsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The same object as the root returned by getRoot. bind sets it by casting the root, not by an
     * id lookup, so it can never be reported missing.
     */
    @NonNull
    public final RelativeLayout mainRaas;

    @NonNull
    public final AppCompatTextView txtAmount;

    @NonNull
    public final AppCompatTextView txtDate;

    @NonNull
    public final AppCompatTextView txtNumber;

    @NonNull
    public final AATextViewUnitMoney txtUnit;

    private ItemRaasItemsBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout mainRaas,
            @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtDate,
            @NonNull AppCompatTextView txtNumber, @NonNull AATextViewUnitMoney txtUnit) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.mainRaas = mainRaas;
        this.txtAmount = txtAmount;
        this.txtDate = txtDate;
        this.txtNumber = txtNumber;
        this.txtUnit = txtUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRaasItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRaasItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root that bind expects.
        View root = inflater.inflate(R.layout.item_raas_items, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRaasItemsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the error.
        int id;
        // If no lookup fails, the block returns; each null result breaks to the throw with id set
        // to that lookup.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // This cast needs no id and does not change id, so the error can only name
            // constraintLayout, txt_amount, txt_date, txt_number or txtUnit. A root that is not a
            // RelativeLayout fails here with ClassCastException, but only if constraintLayout was
            // found first.
            RelativeLayout mainRaas = (RelativeLayout) rootView;

            id = R.id.txt_amount;
            AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_date;
            AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_number;
            AppCompatTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtNumber == null) {
                break missingId;
            }

            id = R.id.txtUnit;
            // The assignment checks the type returned by the generic lookup, so the view with id
            // txtUnit must be an AATextViewUnitMoney.
            AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtUnit == null) {
                break missingId;
            }

            // The root is cast again for the first argument, so the first two constructor
            // arguments are the same object.
            return new ItemRaasItemsBinding((RelativeLayout) rootView, constraintLayout, mainRaas,
                    txtAmount, txtDate, txtNumber, txtUnit);
        }
        // getResourceName turns the failed id into a full resource name, for example one ending in
        // id/txt_date if that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
