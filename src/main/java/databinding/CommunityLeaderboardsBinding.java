/*
 * Binds the community leaderboards page, a FrameLayout root holding two sections that are each
 * wrapped by their own binding. inflate builds the page, and bind finds the details section first
 * and then the list section, passing each to that section's bind. A missing view anywhere in the
 * tree therefore surfaces as a single exception from here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Binds the community leaderboards page (fragment_community_leaderboards): the leaderboards
 * section and the selected leaderboard's details section.
 */
public final class CommunityLeaderboardsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommunityLeaderboardDetailsBinding layoutLeaderboardDetails;

  @NonNull
  public final CommunityLeaderboardsListBinding layoutLeaderboards;

  private CommunityLeaderboardsBinding(@NonNull FrameLayout rootView,
      @NonNull CommunityLeaderboardDetailsBinding layoutLeaderboardDetails,
      @NonNull CommunityLeaderboardsListBinding layoutLeaderboards) {
    this.rootView = rootView;
    this.layoutLeaderboardDetails = layoutLeaderboardDetails;
    this.layoutLeaderboards = layoutLeaderboards;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists; a true attachToParent needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static CommunityLeaderboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_leaderboards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLeaderboardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_leaderboard_details;
      // Only the section root is looked up here; the views inside it are checked by the nested
      // bind.
      View layoutLeaderboardDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboardDetails == null) {
        break missingId;
      }
      // Binding the details runs all of their checks now, so a view missing inside that section is
      // reported before layout_leaderboards is even looked up.
      CommunityLeaderboardDetailsBinding binding_layoutLeaderboardDetails =
          CommunityLeaderboardDetailsBinding.bind(layoutLeaderboardDetails);

      id = R.id.layout_leaderboards;
      View layoutLeaderboards = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaderboards == null) {
        break missingId;
      }
      // Given its own root, the list's lookups of shared ids such as empty_title and loader stay
      // inside that section.
      CommunityLeaderboardsListBinding binding_layoutLeaderboards =
          CommunityLeaderboardsListBinding.bind(layoutLeaderboards);

      // The cast requires the page root to be a FrameLayout.
      return new CommunityLeaderboardsBinding((FrameLayout) rootView,
          binding_layoutLeaderboardDetails, binding_layoutLeaderboards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
