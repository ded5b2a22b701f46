/*
 * Wraps an already inflated ShimmerFrameLayout root; bind only checks it and casts it.
 */
package torvefen.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding whose only view is the ShimmerFrameLayout root, with no child lookups.
 */
public final class FiltersLoaderBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private FiltersLoaderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersLoaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, so getRoot never returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root class throws ClassCastException.
    return new FiltersLoaderBinding((ShimmerFrameLayout) rootView);
  }
}
