/*
 * Gives typed access to the fourteen child views of the item_checks layout, whose root is a
 * RelativeLayout: three images, two linear layouts, eight AppCompatTextViews and one
 * AATextViewUnitMoney. The inflate overloads create the layout and pass its root to bind; bind may
 * also be called on a root inflated elsewhere. bind finds each child by id in a fixed order, and
 * the private constructor runs only once every lookup has returned a view. Any missing child
 * instead produces an exception naming its id, so a built instance has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AATextViewUnitMoney;

public final class ItemChecksBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBank;

    @NonNull
    public final ImageView imgExpired;

    @NonNull
    public final ImageView imgMenu;

    @NonNull
    public final LinearLayout lilMain;

    /**
     * Found by R.id.main under this root. The lookup is scoped to this layout, so another layout
     * that reuses the same id name does not affect it.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final AppCompatTextView txtAmount;

    @NonNull
    public final AppCompatTextView txtBank;

    @NonNull
    public final AppCompatTextView txtDateLeft;

    @NonNull
    public final AppCompatTextView txtDay;

    @NonNull
    public final AppCompatTextView txtDayName;

    @NonNull
    public final AppCompatTextView txtDesc;

    @NonNull
    public final AppCompatTextView txtMonthYear;

    @NonNull
    public final AppCompatTextView txtName;

    /**
     * Declared as AATextViewUnitMoney, so the view with R.id.txtUnit in the layout must be that
     * class or a subclass. Any other class fails in bind when the lookup result is assigned.
     */
    @NonNull
    public final AATextViewUnitMoney txtUnit;

    private ItemChecksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBank,
            @NonNull ImageView imgExpired, @NonNull ImageView imgMenu,
            @NonNull LinearLayout lilMain, @NonNull LinearLayout main,
            @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtBank,
            @NonNull AppCompatTextView txtDateLeft, @NonNull AppCompatTextView txtDay,
            @NonNull AppCompatTextView txtDayName, @NonNull AppCompatTextView txtDesc,
            @NonNull AppCompatTextView txtMonthYear, @NonNull AppCompatTextView txtName,
            @NonNull AATextViewUnitMoney txtUnit) {
        this.rootView = rootView;
        this.imgBank = imgBank;
        this.imgExpired = imgExpired;
        this.imgMenu = imgMenu;
        this.lilMain = lilMain;
        this.main = main;
        this.txtAmount = txtAmount;
        this.txtBank = txtBank;
        this.txtDateLeft = txtDateLeft;
        this.txtDay = txtDay;
        this.txtDayName = txtDayName;
        this.txtDesc = txtDesc;
        this.txtMonthYear = txtMonthYear;
        this.txtName = txtName;
        this.txtUnit = txtUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind, the outer view of the whole item.
        return rootView;
    }

    @NonNull
    public static ItemChecksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied to the new root and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChecksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the call returns the inflated item root rather than
        // the parent. A given parent only supplies layout params; attaching is done by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.item_checks, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires parent to be non-null. The
            // root is added before bind runs, so a missing child still throws after the root is
            // already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChecksBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the error.
        int id;
        // The fourteen lookups run in field order, and a break skips all later ones. If a layout
        // lacked both img_menu and txt_desc, only img_menu would be reported, because it comes
        // third while txt_desc comes eleventh.
        missingId: {
            id = R.id.img_bank;
            ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
            if (imgBank == null) {
                break missingId;
            }

            id = R.id.img_expired;
            ImageView imgExpired = ViewBindings.findChildViewById(rootView, id);
            if (imgExpired == null) {
                break missingId;
            }

            id = R.id.img_menu;
            ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
            if (imgMenu == null) {
                break missingId;
            }

            id = R.id.lil_main;
            LinearLayout lilMain = ViewBindings.findChildViewById(rootView, id);
            if (lilMain == null) {
                break missingId;
            }

            id = R.id.main;
            LinearLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.txt_amount;
            AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_bank;
            AppCompatTextView txtBank = ViewBindings.findChildViewById(rootView, id);
            if (txtBank == null) {
                break missingId;
            }

            id = R.id.txt_date_left;
            AppCompatTextView txtDateLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtDateLeft == null) {
                break missingId;
            }

            id = R.id.txt_day;
            AppCompatTextView txtDay = ViewBindings.findChildViewById(rootView, id);
            if (txtDay == null) {
                break missingId;
            }

            id = R.id.txt_day_name;
            AppCompatTextView txtDayName = ViewBindings.findChildViewById(rootView, id);
            if (txtDayName == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txt_month_year;
            AppCompatTextView txtMonthYear = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthYear == null) {
                break missingId;
            }

            id = R.id.txt_name;
            AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtUnit;
            // findChildViewById returns an unchecked generic type, so the real type check happens
            // on this assignment. A view of the wrong class fails here with ClassCastException,
            // not with the missing-view error.
            AATextViewUnitMoney txtUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtUnit == null) {
                break missingId;
            }

            // The root cast happens last, after all lookups. A root that is not a RelativeLayout
            // therefore throws ClassCastException only once every child has been found.
            return new ItemChecksBinding((RelativeLayout) rootView, imgBank, imgExpired, imgMenu,
                    lilMain, main, txtAmount, txtBank, txtDateLeft, txtDay, txtDayName, txtDesc,
                    txtMonthYear, txtName, txtUnit);
        }
        // Reached only by a break, with id holding the failed lookup's id. getResourceName turns
        // it into a readable full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
