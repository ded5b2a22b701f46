/*
 * Binds a status chip's LinearLayout root and its status_name TextView, found through
 * ViewFinder.findChild rather than the androidx ViewBindings helper.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.senegence.android.senedots.R;

import viewutil.ViewFinder;

/**
 * Holds one status chip of the status filter: its name.
 */
public final class ItemStatusSelectorBinding {
  private final LinearLayout rootView;

  public final TextView statusName;

  private ItemStatusSelectorBinding(LinearLayout rootView, TextView statusName) {
    this.rootView = rootView;
    this.statusName = statusName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStatusSelectorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.status_name;
      // The result is cast to TextView, so a view of another type under this id fails with
      // ClassCastException rather than the missing-view exception. A null result leaves the block
      // and is reported by its id.
      TextView statusName = (TextView) ViewFinder.findChild(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      return new ItemStatusSelectorBinding((LinearLayout) rootView, statusName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
