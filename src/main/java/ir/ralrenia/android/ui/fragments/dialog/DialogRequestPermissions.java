/*
 * Shows a dialog that explains a runtime permission and requests it when the user taps the
 * positive button. Callers set the permission code, description, error text and optional listener
 * before showing it. showPermission asks for the matching permission set under request code 1.
 * onRequestPermissionsResult then either reports success to the listener and closes the dialog, or
 * shows the error text in red and stays open for a retry.
 */
package ir.ralrenia.android.ui.fragments.dialog;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.AndroidEntryPoint;
import ir.ralrenia.android.R;
import ir.ralrenia.android.helper.OnSelect;
import ir.ralrenia.android.helper.View.AAButton;

@AndroidEntryPoint
public class DialogRequestPermissions extends Hilt_DialogRequestPermissions {
    private String TAG = this.getClass().getSimpleName();
    private View rootview ;
    private int permission ;
    private OnSelect onSelect ;
    private String desc ;
    private AppCompatTextView txtDesc ;
    private String errorDesc ;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.FragmentDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_premissions, container, false);
        setScreenName("Permissions");
        AAButton btnPos = rootview.findViewById(R.id.btn_pos);
        AAButton btnNeg = rootview.findViewById(R.id.btn_neg);
        txtDesc = rootview.findViewById(R.id.txt_desc);
        // desc is read only here, so setDesc must be called before the view is created; later
        // calls do not change the shown text.
        txtDesc.setText(desc);
        // The lambda reads the permission field at click time, so a setPermission call made after
        // the view exists still takes effect.
        btnPos.setOnClickListener(view -> showPermission(permission));
        btnNeg.setOnClickListener(view -> dismiss());
        return rootview;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result is examined, so for the two SMS permissions the SEND_SMS
            // outcome alone decides; an empty array counts as denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (onSelect != null) onSelect.OnSelect(true);
                dismissAllowingStateLoss();
            } else {
                txtDesc.setText(errorDesc);
                txtDesc.setTextColor(getResources().getColor(R.color.md_red_500));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showPermission(int permission) {
        // Codes 3 to 6 each map to one permission set; any other code, including the default 0,
        // requests nothing and the button has no effect.
        switch (permission) {
            case 6:
                requestPermissions(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS}, 1);
                break;
            case 5:
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                break;
            case 4:
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
                break;
            case 3:
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                break;
        }
    }

    public void setPermission(int perimisson) {
        this.permission = perimisson;
    }
    public void setDesc(String description) {
        this.desc = description;
    }
    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
    public void setListener(OnSelect onSelect){this.onSelect = onSelect ;}
}
