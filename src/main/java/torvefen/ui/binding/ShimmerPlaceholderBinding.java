/*
 * Holds one ShimmerFrameLayout as its root with no child views to look up, so bind amounts to a
 * null check and a cast.
 */
package torvefen.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another type fails this cast with ClassCastException.
    return new ShimmerPlaceholderBinding((ShimmerFrameLayout) rootView);
  }
}
