/*
 * Wraps an already inflated category title layout and looks up its one required TextView once, so
 * callers use the categoryTitle field instead of repeated id lookups. bind is the only way to
 * build it: it either returns a complete binding or throws a NullPointerException naming the
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class CategoryTitleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  private CategoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @NonNull
  public static CategoryTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new CategoryTitleBinding((ConstraintLayout) rootView, categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
