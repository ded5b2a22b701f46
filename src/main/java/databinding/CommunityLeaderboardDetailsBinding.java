/*
 * Binds the details section of a community leaderboard: title, description, show-more button,
 * ranks list, empty-state texts and a nested loader binding. It has no inflate method; in the
 * shown code CommunityLeaderboardsBinding finds this section's root and passes it to bind. bind
 * checks eight views in a fixed order and throws on the first that is missing, naming it.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.senegence.android.senedots.R;

/**
 * Binds the selected leaderboard section (community_leaderboard_details): title, collapsible
 * description, ranks list, empty state and loader.
 */
public final class CommunityLeaderboardDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableMaterialButton btnShowMore;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TranslatableCompatTextView emptySubtitle;

  @NonNull
  public final TranslatableCompatTextView emptyTitle;

  /**
   * Nested binding for the loader child, whose own bind requires a shimmer view inside it.
   */
  @NonNull
  public final CommunityLeaderboardsLoaderBinding loader;

  @NonNull
  public final RecyclerView rvRanks;

  @NonNull
  public final TextView titleText;

  private CommunityLeaderboardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableMaterialButton btnShowMore, @NonNull TextView descriptionText,
      @NonNull LinearLayout emptyStateContainer, @NonNull TranslatableCompatTextView emptySubtitle,
      @NonNull TranslatableCompatTextView emptyTitle,
      @NonNull CommunityLeaderboardsLoaderBinding loader, @NonNull RecyclerView rvRanks,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.descriptionText = descriptionText;
    this.emptyStateContainer = emptyStateContainer;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.loader = loader;
    this.rvRanks = rvRanks;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run only beneath the given root. Ids that the list section also uses, such as
   * empty_title and loader, therefore resolve to this section's own copies when the root is this
   * section's view.
   */
  @NonNull
  public static CommunityLeaderboardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_show_more;
      TranslatableMaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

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
      // Found as a plain View because it is the root of another layout, which is wrapped next by
      // its own binding.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // This call can throw on its own: if the loader lacks its shimmer, the exception names
      // shimmer rather than an id from this section, and the later lookups never run.
      CommunityLeaderboardsLoaderBinding binding_loader = CommunityLeaderboardsLoaderBinding.bind(loader);

      id = R.id.rv_ranks;
      RecyclerView rvRanks = ViewBindings.findChildViewById(rootView, id);
      if (rvRanks == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CommunityLeaderboardDetailsBinding((LinearLayout) rootView, btnShowMore,
          descriptionText, emptyStateContainer, emptySubtitle, emptyTitle, binding_loader, rvRanks,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
