/*
 * A dialog that asks for a counterparty name, with a title, a description and positive and
 * negative buttons. Setters store values before the dialog is shown, and onCreateView applies them
 * and wires up the buttons. The positive button reports the typed name through onSelectName,
 * replacing names shorter than two characters with null, and then calls onClickPositive. The
 * negative button calls onClickNegative, and both buttons dismiss the dialog.
 */
package ir.ralrenia.android.ui.fragments.dialog;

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
import ir.ralrenia.android.helper.View.AAEditText;

import java.util.Objects;

@AndroidEntryPoint
public class DialogFragmentCounterParty extends Hilt_DialogFragmentCounterParty {
    private String posText;
    /**
     * Defaults to empty, so the title view shows blank text unless setTitle is called. Only an
     * explicit setTitle(null) skips the setText call.
     */
    private String title = "";
    private String desc;
    private ClickListener listener;
    /**
     * Both visibility fields are applied at the end of onCreateView.
     */
    private int negVisibility = View.VISIBLE;
    private int titleVisibility = View.VISIBLE;

    public DialogFragmentCounterParty setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogFragmentCounterParty setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FragmentDialog);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.dialog_fragment_counter_party, container, false);
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);

        final AAButton aa_pos = rootView.findViewById(R.id.btn_pos),
                aa_neg = rootView.findViewById(R.id.btn_neg);

        final AppCompatTextView txtTitle = rootView.findViewById(R.id.txt_title);

        final AppCompatTextView txtDesc = rootView.findViewById(R.id.txt_desc);


        AAEditText edt_person = rootView.findViewById(R.id.edt_person);

        setScreenName("Dialog_CounterParty");

        if (title != null) {
            txtTitle.setText(title);
        }

        // Keeps this instance across configuration changes so the stored setter values survive.
        setRetainInstance(true);

        if (posText != null) {
            aa_pos.setText(posText);
        }

        if (desc != null) {
            txtDesc.setText(desc);
        }

        aa_neg.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickNegative(v);
                }

                dismiss();

            }
        });

        aa_pos.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The name is read when the button is clicked, not when the view is created.
                String name = edt_person.getText().toString();



                if (listener != null) {
                    // Names of length 0 or 1 become null. For example, "A" gives null and "Al"
                    // gives "Al". Whitespace counts toward the length, so "  " passes through.
                    if (name.length() > 1)
                        listener.onSelectName(name);
                    else
                        listener.onSelectName(null);

                }


                // Runs after onSelectName, so the listener already has the name when the positive
                // callback fires.
                if (listener != null) {
                    listener.onClickPositive(v);
                }


                dismiss();


            }
        });

        aa_neg.setVisibility(negVisibility);
        // Applied regardless of whether any title text was set.
        txtTitle.setVisibility(titleVisibility);
        return rootView;
    }

    public DialogFragmentCounterParty setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public DialogFragmentCounterParty setPosText(String txt) {
        this.posText = txt;
        return this;
    }


    public DialogFragmentCounterParty setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
        return this;
    }


    /**
     * onSelectName is called only from the positive button, just before onClickPositive.
     */
    public interface ClickListener {
        void onClickPositive(View view);

        void onClickNegative(View view);

        void onSelectName(String name);
    }
}
