/*
 * Binds a shimmer loading placeholder that contains a header placeholder view and two community
 * placeholders. Each community placeholder is an included layout bound through
 * BackgroundGroupBinding. Only bind exists here, so callers pass the root of a layout that is
 * already inflated. bind checks the ids in order and throws on the first one missing.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;
import androidx.viewbinding.ViewBindings;

public final class FeaturedCommunitiesShimmerBinding {
  private final ShimmerFrameLayout rootView;

  /**
   * Kept as a plain View, so any view class in the layout satisfies this lookup.
   */
  public final View shimmerViewHeader;

  public final BackgroundGroupBinding featuredCommunityOne;

  public final BackgroundGroupBinding featuredCommunityTwo;

  private FeaturedCommunitiesShimmerBinding(ShimmerFrameLayout rootView, View shimmerViewHeader,
      BackgroundGroupBinding featuredCommunityOne, BackgroundGroupBinding featuredCommunityTwo) {
    this.rootView = rootView;
    this.shimmerViewHeader = shimmerViewHeader;
    this.featuredCommunityOne = featuredCommunityOne;
    this.featuredCommunityTwo = featuredCommunityTwo;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static FeaturedCommunitiesShimmerBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.shimmer_view_header;
      View shimmerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewHeader == null) {
        break missingId;
      }

      // featuredCommunityOne and featuredCommunityTwo come from ids ending in 1 and 2 and use the
      // same nested binding class.
      id = R.id.view_featured_community_1;
      View featuredCommunityOne = ViewBindings.findChildViewById(rootView, id);
      if (featuredCommunityOne == null) {
        break missingId;
      }
      // This nested bind runs before the second community's lookup, so a failure inside the first
      // include occurs before the second id is checked.
      BackgroundGroupBinding binding_featuredCommunityOne = BackgroundGroupBinding.bind(featuredCommunityOne);

      id = R.id.view_featured_community_2;
      View featuredCommunityTwo = ViewBindings.findChildViewById(rootView, id);
      if (featuredCommunityTwo == null) {
        break missingId;
      }
      BackgroundGroupBinding binding_featuredCommunityTwo = BackgroundGroupBinding.bind(featuredCommunityTwo);

      // The layout's root must be a ShimmerFrameLayout, otherwise this cast throws
      // ClassCastException.
      return new FeaturedCommunitiesShimmerBinding((ShimmerFrameLayout) rootView, shimmerViewHeader,
          binding_featuredCommunityOne, binding_featuredCommunityTwo);
    }
    // id names the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
