/*
 * Binds a rank-list layout, rooted in a ConstraintLayout, to typed references for its children.
 * These are title and description text, a ranks RecyclerView, a show-more button, an empty-state
 * group (container, image, title, subtitle) and a nested loader. bind resolves the children in a
 * fixed order and delegates the loader's inner views to LoaderBinding.bind. It returns a complete
 * instance or throws naming the first missing id. getRoot returns the same view that was passed to
 * bind, cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.senegence.android.senedots.R;

public final class RankListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableMaterialButton btnShowMore;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final TranslatableCompatTextView emptySubtitle;

  @NonNull
  public final TranslatableCompatTextView emptyTitle;

  /**
   * A nested binding whose root is the child with id R.id.loader.
   */
  @NonNull
  public final LoaderBinding loader;

  /**
   * Filled from R.id.rv_ranks, so an error for this view names rv_ranks, not ranksList.
   */
  @NonNull
  public final RecyclerView ranksList;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private RankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableMaterialButton btnShowMore, @NonNull ImageView emptyImg,
      @NonNull ConstraintLayout emptyStateContainer, @NonNull TranslatableCompatTextView emptySubtitle,
      @NonNull TranslatableCompatTextView emptyTitle, @NonNull LoaderBinding loader,
      @NonNull RecyclerView ranksList, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.emptyImg = emptyImg;
    this.emptyStateContainer = emptyStateContainer;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.loader = loader;
    this.ranksList = ranksList;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      id = R.id.btn_show_more;
      TranslatableMaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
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
      // Only presence is checked here; the loader's inner views are resolved by
      // LoaderBinding.bind. An exception from that call escapes this method unchanged rather than
      // reaching the message below.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.rv_ranks;
      RecyclerView ranksList = ViewBindings.findChildViewById(rootView, id);
      if (ranksList == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups pass; a root of another type fails with
      // ClassCastException.
      return new RankListBinding((ConstraintLayout) rootView, btnShowMore, emptyImg,
          emptyStateContainer, emptySubtitle, emptyTitle, binding_loader, ranksList, tvDescription,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
