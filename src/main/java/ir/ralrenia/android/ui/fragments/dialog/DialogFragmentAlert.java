/*
 * A configurable confirmation dialog with positive and negative buttons and an optional third
 * button. Callers chain the setters before showing it, and onCreateView reads those fields once.
 * Missing button labels fall back to string resources, and a missing description falls back to a
 * fixed placeholder string. Each button first calls the matching ClickListener method, if a
 * listener is set, and then dismisses. onDismiss forwards to an optional dismiss listener before
 * the base handling runs.
 */
package ir.ralrenia.android.ui.fragments.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.AndroidEntryPoint;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.View.AAButton;

import java.util.Objects;

import timber.log.Timber;

@AndroidEntryPoint
public class DialogFragmentAlert extends Hilt_DialogFragmentAlert {
    /**
     * Optional labels. Null means the default ok or cancel text is used, or for neverText, that
     * the third button is hidden.
     */
    private String negText;
    private String posText;
    private String neverText;
    private String title;
    private String desc;
    private ClickListener listener;
    /**
     * Applied to the negative button at the end of onCreateView and visible unless
     * setNegVisibility changes it.
     */
    private int negVisibility = View.VISIBLE;
    private DialogInterface.OnDismissListener onDismissListener;

    public DialogFragmentAlert setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The listener may be null, in which case every button only dismisses the dialog.
     */
    public DialogFragmentAlert setListener(ClickListener listener) {
        this.listener = listener;
        Timber.d("setListener: " + listener);
        return this;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window title bar and applies the app's dialog style. setStyle has to run
        // before the dialog is created, which is why it is in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FragmentDialog);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.dialog_fragment, container, false);
        // Tapping outside the dialog dismisses it. requireNonNull throws at once if the fragment
        // is not showing as a dialog.
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);

        final AAButton aa_pos = rootView.findViewById(R.id.btn_pos),
                aa_neg = rootView.findViewById(R.id.btn_neg),
                never = rootView.findViewById(R.id.btn_never);

        final AppCompatTextView txtTitle = rootView.findViewById(R.id.txt_title),
                txtDesc = rootView.findViewById(R.id.txt_desc);


        // With a title, the title is shown and used as the screen name. Without one, the title
        // view is hidden and the description, possibly null, becomes the screen name.
        if (title != null) {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
            setScreenName(title);
        } else {
            txtTitle.setVisibility(View.GONE);
            setScreenName(desc);


        }

        // Keeps this instance across configuration changes, so the values stored by the setters
        // are not lost with the recreated view.
        setRetainInstance(true);

        if (posText != null) {
            aa_pos.setText(posText);
        } else {
            aa_pos.setText(getResources().getString(R.string.ok));
        }

        if (negText != null) {
            aa_neg.setText(negText);

        } else {
            aa_neg.setText(getResources().getString(R.string.cancel));

        }

        if (desc != null) {
            txtDesc.setText(desc);
        } else {
            txtDesc.setText("توضیحات");

        }

        // The third button appears only when a label was set. If setNeverText was never called or
        // was given null, the button stays hidden.
        if (neverText != null) {
            never.setText(neverText);
            never.setVisibility(View.VISIBLE);
        } else {
            never.setVisibility(View.GONE);
        }

        // The callback runs before dismiss, and dismiss happens on every tap even when no listener
        // is set.
        aa_neg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickNegative(v);
            }
            dismiss();
        });

        aa_pos.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickPositive(v);
            }
            dismiss();
        });


        never.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickNever(v);
            }
            dismiss();
        });

        // Applied after the labels and click handlers are set up.
        aa_neg.setVisibility(negVisibility);

        return rootView;
    }

    public DialogFragmentAlert setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public DialogFragmentAlert setPosText(String txt) {
        this.posText = txt;
        return this;
    }

    public DialogFragmentAlert setNegText(String txt) {
        this.negText = txt;
        return this;
    }

    public DialogFragmentAlert setNeverText(String txt) {
        this.neverText = txt;
        return this;
    }

    /**
     * Stores nothing. Title visibility comes only from whether a title is set, and the method
     * returns this so chained calls still work.
     */
    @Deprecated
    public DialogFragmentAlert setTitleVisibility(int titleVisibility) {
        return this;
    }

    /**
     * Unlike the other setters, this one is not chainable. It takes effect only if called before
     * the view is created.
     */
    public void setNegVisibility(int i) {
        this.negVisibility = i;
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The caller's dismiss listener runs before the base class handles the dismissal.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (onDismissListener != null)
            onDismissListener.onDismiss(dialog);
        super.onDismiss(dialog);
    }

    /**
     * One callback per button. Each is followed by dismiss.
     */
    public interface ClickListener {
        void onClickPositive(View view);

        void onClickNegative(View view);

        void onClickNever(View view);
    }
}
