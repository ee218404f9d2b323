/*
 * Shows a list of help topics and opens the chosen topic's page in a dialog. The list is built
 * from three parallel resource arrays: titles, URLs and icons. onCreateView inflates the layout
 * and binds the list to an adapter over the shared struckHelps list, then calls showfirstPage,
 * which refills that list and notifies the adapter. Tapping a row reads the same list by position
 * and passes that entry's URL and title to DialogFragmentShowHelp.
 */
package ir.ralrenia.android.ui.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dagger.hilt.android.AndroidEntryPoint;

import ir.ralrenia.android.R;
import ir.ralrenia.android.ui.fragments.dialog.DialogFragmentShowHelp;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Registers itself as the item-click listener so onItemClick receives taps on the help list.
 */
@AndroidEntryPoint
public class FragmentHelp extends Hilt_FragmentHelp implements AdapterView.OnItemClickListener {
    private AdapterListHelp adapterListHelp;
    /**
     * Looked up from the layout, but showfirstPage only ever hides it.
     */
    private WebView webView;
    private ListView lst;

    /**
     * Backing list shared by the adapter and onItemClick, so list positions match adapter
     * positions. It is cleared and refilled in place, so the adapter keeps seeing the same list
     * object.
     */
    private ArrayList<StruckHelp> struckHelps = new ArrayList<>();

    public FragmentHelp() {
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {

        final View rootView = inflater.inflate(R.layout.fragment_help, container, false);
        setScreenName("Help");

        webView = rootView.findViewById(R.id.webView);
        lst = rootView.findViewById(R.id.lst);

        // The adapter must exist before showfirstPage runs, because that method ends by calling
        // notifyDataSetChanged on it.
        adapterListHelp = new AdapterListHelp(this.getContext(), R.layout.item_help, struckHelps);

        lst.setOnItemClickListener(this);
        lst.setAdapter(adapterListHelp);
        showfirstPage();

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes struckHelps directly. url can be null here if the URL array had fewer
        // items than the title array.
        DialogFragmentShowHelp fr = new DialogFragmentShowHelp(struckHelps.get(position).url);
        fr.setTitle(struckHelps.get(position).title);
        fr.show(getFragmentManager(), "help");
    }

    /**
     * Rebuilds struckHelps from resources. It hides the web view, shows the list and clears old
     * entries so repeated calls do not duplicate rows. It then adds one entry per title and tells
     * the adapter to redraw.
     */
    public void showfirstPage() {

        webView.setVisibility(View.GONE);
        lst.setVisibility(View.VISIBLE);
        struckHelps.clear();

        String[] title = getResources().getStringArray(R.array.tutorials);
        String[] url = getResources().getStringArray(R.array.tutorialsUrl);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.icon);

        // The title count drives the loop, and the URL and icon arrays are read at the same index
        // i.
        for (int i = 0; i < title.length; i++) {

            StruckHelp check = new StruckHelp();
            // setTitle runs before url[i] is read. If the URL array is shorter, the exception is
            // logged and the entry keeps its title with a null url.
            try {
                check.setTitle(title[i]);
                check.url = url[i];

            } catch (Exception e) {
                Timber.e(e, "showfirstPage: ");
            }


            // getResourceId returns -1 when index i holds no resource, for example when the icon
            // array is shorter than the title array.
            check.setImage_id(typedArray.getResourceId(i, -1));
            struckHelps.add(check);

        }
        adapterListHelp.notifyDataSetChanged();

    }

    /**
     * One help row: its display title, icon resource id and page URL, read directly by the adapter
     * and by onItemClick.
     */
    class StruckHelp {
        private String title;
        private int Image_id;
        private String url;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        void setImage_id(int image_id) {
            Image_id = image_id;
        }

    }

    /**
     * Renders each StruckHelp as an item_help row showing its title and icon.
     */
    private class AdapterListHelp extends ArrayAdapter<StruckHelp> {
        private LayoutInflater inflater;

        AdapterListHelp(Context context, int resource, List<StruckHelp> objects) {
            super(context, resource, objects);
            inflater = LayoutInflater.from(context);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Each call inflates a fresh row rather than reusing convertView.
            View view = inflater.inflate(R.layout.item_help, null);
            final StruckHelp aboutItem = getItem(position);

            // When getItem yields null, the row is returned with the layout's default contents.
            if (aboutItem != null) {
                TextView stV = view.findViewById(R.id.hlp_title);
                ImageView imageView = view.findViewById(R.id.hlp_img);

                stV.setText(aboutItem.title);
                imageView.setImageResource(aboutItem.Image_id);

            }
            return view;
        }
    }
}
