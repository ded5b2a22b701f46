/*
 * Wraps a LinearLayout that was inflated elsewhere and exposes its one required child. There is no
 * inflate method, so the caller must already own the view tree and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds the title of the clear-filters button.
 */
public final class ClearButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView filterTitle;

  private ClearButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView filterTitle) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_title;
      // findChildViewById returns null when no child of rootView has this id. The break then skips
      // the constructor while id still holds filter_title, so the exception below can name the
      // missing view.
      TranslatableCompatTextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new ClearButtonBinding((LinearLayout) rootView, filterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
