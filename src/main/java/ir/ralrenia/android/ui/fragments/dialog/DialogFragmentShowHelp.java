/*
 * A dialog that shows one help page in a WebView under a title, with a floating button that closes
 * it. The URL comes from the constructor and the title from setTitle, and both must be given
 * before the dialog is shown. onCreateView loads the page if a URL was given. When a title is set,
 * it shows the title and records a help-click event with it.
 */
package ir.ralrenia.android.ui.fragments.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.AndroidEntryPoint;

import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.EventHelper;

import java.util.Objects;

@AndroidEntryPoint
public class DialogFragmentShowHelp extends Hilt_DialogFragmentShowHelp {
    private String url;
    private String title;

    public DialogFragmentShowHelp() {
    }

    /**
     * Stores the page to load. A null URL leaves the web view empty.
     */
    public DialogFragmentShowHelp(String url) {
        this.url = url;
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog window is created, which is why it is in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FragmentDialog);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_show_help, container, false);


        AppCompatTextView appCompatTextViewTitle = rootView.findViewById(R.id.txt_title_help);
        setScreenName("Help");

        WebView webView = rootView.findViewById(R.id.webView);
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);

        if (url != null) {
            webView.loadUrl(url);
        }

        // The event is recorded only for dialogs with a title, once each time the view is created.
        if (title != null) {
            appCompatTextViewTitle.setText(title);
            EventHelper.trackEvent("Help", "clicked", title);

        }

        final FloatingActionButton fab_done = rootView.findViewById(R.id.fab_done);
        fab_done.setOnClickListener(v -> dismiss());


        return rootView;
    }

    /**
     * Must be called before the view is created, or the title is neither shown nor tracked.
     */
    public DialogFragmentShowHelp setTitle(String title) {
        this.title = title;
        return this;
    }


}
