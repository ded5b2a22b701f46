/*
 * Holds typed references to the views of an achievements layout, found under a given root view.
 * bind is the only way to build an instance. It looks up four ids in a fixed order and casts each
 * result to its expected widget type. It throws NullPointerException naming the first id it cannot
 * find, and keeps the root itself as a RelativeLayout in a private field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

import viewutil.ViewFinder;

public final class AchievementsBinding {
  private final RelativeLayout rootView;

  public final View achievementsCommunitiesDivider;

  public final LinearLayout achievementsLayer;

  public final RecyclerView achievementsLayerHolder;

  public final ShimmerFrameLayout shimmerViewContainer;

  private AchievementsBinding(RelativeLayout rootView,
      View achievementsCommunitiesDivider, LinearLayout achievementsLayer,
      RecyclerView achievementsLayerHolder,
      ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.achievementsCommunitiesDivider = achievementsCommunitiesDivider;
    this.achievementsLayer = achievementsLayer;
    this.achievementsLayerHolder = achievementsLayerHolder;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  /**
   * rootView must be a RelativeLayout. The final cast throws ClassCastException otherwise, but
   * only after all four lookups succeed.
   */
  public static AchievementsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every break lands after this block with id still set to the lookup that failed, so the order
    // of the id assignments decides which name the error reports.
    missingId: {
      id = R.id.achievements_communities_divider;
      View achievementsCommunitiesDivider = ViewFinder.findChild(rootView, id);
      if (achievementsCommunitiesDivider == null) {
        break missingId;
      }

      id = R.id.achievements_layer;
      LinearLayout achievementsLayer = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (achievementsLayer == null) {
        break missingId;
      }

      id = R.id.achievements_layer_holder;
      RecyclerView achievementsLayerHolder = (RecyclerView) ViewFinder.findChild(rootView, id);
      if (achievementsLayerHolder == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ViewFinder.findChild(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new AchievementsBinding((RelativeLayout) rootView, achievementsCommunitiesDivider,
          achievementsLayer, achievementsLayerHolder, shimmerViewContainer);
    }
    // Turns the numeric id back into its resource name, so a missing divider yields a name ending
    // in id/achievements_communities_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
