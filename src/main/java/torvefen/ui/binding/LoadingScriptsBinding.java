/*
 * Wraps a single ShimmerFrameLayout with no child lookups. The sales-scripts holders' bind methods
 * use it for their loadingScripts child.
 */
package torvefen.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LoadingScriptsBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private LoadingScriptsBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingScriptsBinding bind(@NonNull View rootView) {
    // A null reference would pass the cast below, so this check is what keeps the root non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingScriptsBinding((ShimmerFrameLayout) rootView);
  }
}
