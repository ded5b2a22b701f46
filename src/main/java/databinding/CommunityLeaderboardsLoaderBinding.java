/*
 * Wraps a loader layout, a FrameLayout root with the shimmer view inside it, and can only be bound
 * from an existing view. The details and list sections of the leaderboards call bind on their
 * loader child.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Binds the shimmer placeholder (community_leaderboards_loader) of the community leaderboards
 * sections.
 */
public final class CommunityLeaderboardsLoaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private CommunityLeaderboardsLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLeaderboardsLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; when it is absent, the exception names shimmer.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new CommunityLeaderboardsLoaderBinding((FrameLayout) rootView, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
