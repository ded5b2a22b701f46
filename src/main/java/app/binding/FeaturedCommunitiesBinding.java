/*
 * Binds an already inflated featured-communities layout to typed fields; the class has no inflate
 * method of its own. bind resolves the header, list, see-all link, nested shimmer and title in
 * that order. For the shimmer it calls FeaturedCommunitiesShimmerBinding.bind, so the included
 * layout gets its own typed binding. A missing view stops the sequence and raises
 * NullPointerException carrying the resource name of that id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds the featured communities block: its header with title and see-all link, the list, and the
 * included shimmer shown while loading.
 */
public final class FeaturedCommunitiesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFeaturedCommunitiesHeader;

  @NonNull
  public final RecyclerView rvFeaturedCommunities;

  @NonNull
  public final TranslatableCompatTextView seeAll;

  /**
   * Holds the binding of the included shimmer layout rather than the raw view, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final FeaturedCommunitiesShimmerBinding shimmerViewContainer;

  @NonNull
  public final TranslatableCompatTextView title;

  private FeaturedCommunitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFeaturedCommunitiesHeader,
      @NonNull RecyclerView rvFeaturedCommunities, @NonNull TranslatableCompatTextView seeAll,
      @NonNull FeaturedCommunitiesShimmerBinding shimmerViewContainer,
      @NonNull TranslatableCompatTextView title) {
    this.rootView = rootView;
    this.rlFeaturedCommunitiesHeader = rlFeaturedCommunitiesHeader;
    this.rvFeaturedCommunities = rvFeaturedCommunities;
    this.seeAll = seeAll;
    this.shimmerViewContainer = shimmerViewContainer;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedCommunitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_featured_communities_header;
      // The result is only null-checked, not type-checked, so a view of another class under this
      // id fails with ClassCastException at this assignment.
      RelativeLayout rlFeaturedCommunitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlFeaturedCommunitiesHeader == null) {
        break missingId;
      }

      id = R.id.rv_featured_communities;
      RecyclerView rvFeaturedCommunities = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturedCommunities == null) {
        break missingId;
      }

      id = R.id.see_all;
      TranslatableCompatTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // Kept as a plain View because only its presence is checked here; the typed binding is built
      // from it two lines below.
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // Called before title is looked up, so anything this call throws surfaces ahead of a missing
      // title.
      FeaturedCommunitiesShimmerBinding binding_shimmerViewContainer = FeaturedCommunitiesShimmerBinding.bind(shimmerViewContainer);

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FeaturedCommunitiesBinding((LinearLayout) rootView, rlFeaturedCommunitiesHeader,
          rvFeaturedCommunities, seeAll, binding_shimmerViewContainer, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
