/*
 * Wraps a shimmer loader layout whose root is a ShimmerFrameLayout with no named children, so the
 * binding holds only that root.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.Layout2;

public final class IxteNiaLoaderBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private IxteNiaLoaderBinding(@NonNull final ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated detached, and the root is added only when attachToParent is
   * true, so parent must be non-null in that case.
   */
  @NonNull
  public static IxteNiaLoaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(Layout2.item_sale_script_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxteNiaLoaderBinding bind(@NonNull final View rootView) {
    // With no child lookups, this explicit check is the only null guard, and the cast that follows
    // fails if the root is not a ShimmerFrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IxteNiaLoaderBinding((ShimmerFrameLayout) rootView);
  }
}
