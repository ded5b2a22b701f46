/*
 * Binds the leaderboards list section: a FrameLayout root with the leaderboards RecyclerView, an
 * empty state with title and subtitle, and a nested loader binding. There is no inflate; in the
 * shown code CommunityLeaderboardsBinding passes the section's root to bind. bind checks five
 * views in order and throws, naming the first one absent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Binds the leaderboards section (community_leaderboards_list): the list, its empty state and its
 * loader.
 */
public final class CommunityLeaderboardsListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TranslatableCompatTextView emptySubtitle;

  @NonNull
  public final TranslatableCompatTextView emptyTitle;

  /**
   * Wraps the same loader layout that the details section uses; each section gets its own
   * instance, bound to its own loader view.
   */
  @NonNull
  public final CommunityLeaderboardsLoaderBinding loader;

  @NonNull
  public final RecyclerView rvLeaderboards;

  private CommunityLeaderboardsListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyStateContainer, @NonNull TranslatableCompatTextView emptySubtitle,
      @NonNull TranslatableCompatTextView emptyTitle,
      @NonNull CommunityLeaderboardsLoaderBinding loader, @NonNull RecyclerView rvLeaderboards) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.loader = loader;
    this.rvLeaderboards = rvLeaderboards;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLeaderboardsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the break below leaves it naming the view that was
      // not found.
      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.empty_subtitle;
      TranslatableCompatTextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TranslatableCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Throws with the shimmer id if the loader view lacks it, before rv_leaderboards is checked.
      CommunityLeaderboardsLoaderBinding binding_loader = CommunityLeaderboardsLoaderBinding.bind(loader);

      id = R.id.rv_leaderboards;
      RecyclerView rvLeaderboards = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboards == null) {
        break missingId;
      }

      // The cast requires the section root to be a FrameLayout.
      return new CommunityLeaderboardsListBinding((FrameLayout) rootView, emptyStateContainer,
          emptySubtitle, emptyTitle, binding_loader, rvLeaderboards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
