/*
 * Binds an already-inflated layout with a RelativeLayout root to typed references for its seven
 * child views: a count text, two layer containers, a RecyclerView list, navigation and title
 * texts, and a shimmer loading placeholder. bind looks up each child by id in a fixed order and
 * stops at the first one that is absent. Once all seven are found, it casts the root and passes
 * everything to the private constructor, so bind is the only shown way to get an instance. A
 * missing child ends in a NullPointerException that names that view's resource id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class CommunitiesBinding {
  /**
   * Root view given to bind. Like every field here it is final and set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView communitiesCount;

  @NonNull
  public final LinearLayout communitiesLayer;

  @NonNull
  public final RelativeLayout communitiesLayerHolder;

  @NonNull
  public final RecyclerView communitiesList;

  @NonNull
  public final TranslatableCompatTextView communitiesNavigation;

  @NonNull
  public final TranslatableCompatTextView communitiesTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private CommunitiesBinding(@NonNull RelativeLayout rootView, @NonNull TextView communitiesCount,
      @NonNull LinearLayout communitiesLayer, @NonNull RelativeLayout communitiesLayerHolder,
      @NonNull RecyclerView communitiesList,
      @NonNull TranslatableCompatTextView communitiesNavigation,
      @NonNull TranslatableCompatTextView communitiesTitle,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.communitiesCount = communitiesCount;
    this.communitiesLayer = communitiesLayer;
    this.communitiesLayerHolder = communitiesLayerHolder;
    this.communitiesList = communitiesList;
    this.communitiesNavigation = communitiesNavigation;
    this.communitiesTitle = communitiesTitle;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public static CommunitiesBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break it still holds the id that failed, which the code
    // after the block reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Because of this, the lookup order decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.communities_count;
      // ViewBindings.findChildViewById searches beneath the root rather than the root itself, so
      // null here means no descendant carries this id.
      TextView communitiesCount = ViewBindings.findChildViewById(rootView, id);
      if (communitiesCount == null) {
        break missingId;
      }

      id = R.id.communities_layer;
      LinearLayout communitiesLayer = ViewBindings.findChildViewById(rootView, id);
      if (communitiesLayer == null) {
        break missingId;
      }

      id = R.id.communities_layer_holder;
      RelativeLayout communitiesLayerHolder = ViewBindings.findChildViewById(rootView, id);
      if (communitiesLayerHolder == null) {
        break missingId;
      }

      id = R.id.communities_list;
      RecyclerView communitiesList = ViewBindings.findChildViewById(rootView, id);
      if (communitiesList == null) {
        break missingId;
      }

      id = R.id.communities_navigation;
      TranslatableCompatTextView communitiesNavigation = ViewBindings.findChildViewById(rootView, id);
      if (communitiesNavigation == null) {
        break missingId;
      }

      id = R.id.communities_title;
      TranslatableCompatTextView communitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (communitiesTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root that is not a RelativeLayout
      // therefore passes all the checks and then fails here with ClassCastException.
      return new CommunitiesBinding((RelativeLayout) rootView, communitiesCount, communitiesLayer,
          communitiesLayerHolder, communitiesList, communitiesNavigation, communitiesTitle,
          shimmerViewContainer);
    }
    // Converts the integer id left by the break into its resource name, so the message names the
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
