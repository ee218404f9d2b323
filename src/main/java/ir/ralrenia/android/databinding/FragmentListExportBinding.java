/*
 * Gives typed access to the export-list layout's description text, report list, title and
 * no-report text. inflate inflates fragment_list_export and passes the root to bind. bind finds
 * the four children in order and builds the binding only if none is missing; otherwise it throws
 * with the missing id's resource name. Apart from rootView, the root RelativeLayout has no field
 * of its own.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class FragmentListExportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final RecyclerView litReposts;

  @NonNull
  public final AppCompatTextView titleExport;

  @NonNull
  public final AppCompatTextView txtNoReport;

  private FragmentListExportBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView desc,
      @NonNull RecyclerView litReposts, @NonNull AppCompatTextView titleExport,
      @NonNull AppCompatTextView txtNoReport) {
    this.rootView = rootView;
    this.desc = desc;
    this.litReposts = litReposts;
    this.titleExport = titleExport;
    this.txtNoReport = txtNoReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that a given parent still supplies layout parameters. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_list_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListExportBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run desc, litReposts, titleExport, then txtNoReport. The first one that returns
    // null breaks out with its id still held in id.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.lit_reposts;
      RecyclerView litReposts = ViewBindings.findChildViewById(rootView, id);
      if (litReposts == null) {
        break missingId;
      }

      id = R.id.title_export;
      AppCompatTextView titleExport = ViewBindings.findChildViewById(rootView, id);
      if (titleExport == null) {
        break missingId;
      }

      id = R.id.txt_no_report;
      AppCompatTextView txtNoReport = ViewBindings.findChildViewById(rootView, id);
      if (txtNoReport == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four children are found, so a
      // wrong root type is reported after any missing child.
      return new FragmentListExportBinding((RelativeLayout) rootView, desc, litReposts,
          titleExport, txtNoReport);
    }
    // Builds the message from the resource name of the id left by the break, not from the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
