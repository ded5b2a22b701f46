/*
 * Binds the shimmer header layout, whose LinearLayout root must contain an arrow_container child.
 * bind throws with that ID's name when the child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Holds the arrow container of the shimmer header.
 */
public final class ShimmerHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View arrowContainer;

  private ShimmerHeaderBinding(@NonNull LinearLayout rootView, @NonNull View arrowContainer) {
    this.rootView = rootView;
    this.arrowContainer = arrowContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_container;
      View arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ShimmerHeaderBinding((LinearLayout) rootView, arrowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
