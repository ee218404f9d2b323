/*
 * Binds the fragment_checks layout, whose RelativeLayout root holds one RecyclerView. Either
 * inflate method builds the tree and passes it to bind. bind looks up the RecyclerView by id and
 * either returns a holder for it and the root, or throws a NullPointerException carrying the id's
 * resource name.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.ralrenia.android.R;

public final class FragmentChecksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcChecks;

  private FragmentChecksBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcChecks) {
    this.rootView = rootView;
    this.rcChecks = rcChecks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens on the next lines, which need a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChecksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rcChecks;
      RecyclerView rcChecks = ViewBindings.findChildViewById(rootView, id);
      if (rcChecks == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing RecyclerView is reported before a root
      // of the wrong type would be.
      return new FragmentChecksBinding((RelativeLayout) rootView, rcChecks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
