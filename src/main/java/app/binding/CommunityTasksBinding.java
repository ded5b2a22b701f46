/*
 * Binds the views of a task-list layout whose root is a scroll container, so callers can reach its
 * lists, shimmer placeholders, empty-state views and filter header as typed fields. inflate builds
 * the tree and hands its root to bind. bind resolves each child by id in a fixed order, wraps the
 * included shimmer header in its own binding type, and builds the instance only after every lookup
 * has succeeded. A missing child stops the process with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class CommunityTasksBinding {
  /**
   * The scroll container at the top of the layout; bind obtains it by casting its argument, and
   * getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final RelativeLayout emptyListRoot;

  @NonNull
  public final TranslatableCompatTextView emptyListSubtitle;

  @NonNull
  public final TranslatableCompatTextView emptyListTitle;

  /**
   * One of two separate shimmer views; shimmerBackground below has its own id and is looked up
   * independently.
   */
  @NonNull
  public final ShimmerFrameLayout featuredShimmerBackground;

  @NonNull
  public final RelativeLayout featuredTasksContainer;

  @NonNull
  public final RecyclerView featuredTasksRecycler;

  /**
   * A nested binding rather than a view; it is built from the included view found under
   * featured_tasks_shimmer_header.
   */
  @NonNull
  public final ShimmerHeaderBinding featuredTasksShimmerHeader;

  @NonNull
  public final RelativeLayout groupedParentLayout;

  @NonNull
  public final RelativeLayout programsFilterRoot;

  @NonNull
  public final TranslatableCompatTextView programsFilterTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerBackground;

  @NonNull
  public final RecyclerView tasksList;

  /**
   * Private, so only bind creates instances, and only after all fourteen child references have
   * been found non-null.
   */
  private CommunityTasksBinding(@NonNull NestedScrollView rootView, @NonNull ImageView checkMark,
      @NonNull ImageView emptyListImage, @NonNull RelativeLayout emptyListRoot,
      @NonNull TranslatableCompatTextView emptyListSubtitle,
      @NonNull TranslatableCompatTextView emptyListTitle,
      @NonNull ShimmerFrameLayout featuredShimmerBackground,
      @NonNull RelativeLayout featuredTasksContainer, @NonNull RecyclerView featuredTasksRecycler,
      @NonNull ShimmerHeaderBinding featuredTasksShimmerHeader,
      @NonNull RelativeLayout groupedParentLayout, @NonNull RelativeLayout programsFilterRoot,
      @NonNull TranslatableCompatTextView programsFilterTitle,
      @NonNull ShimmerFrameLayout shimmerBackground, @NonNull RecyclerView tasksList) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.emptyListImage = emptyListImage;
    this.emptyListRoot = emptyListRoot;
    this.emptyListSubtitle = emptyListSubtitle;
    this.emptyListTitle = emptyListTitle;
    this.featuredShimmerBackground = featuredShimmerBackground;
    this.featuredTasksContainer = featuredTasksContainer;
    this.featuredTasksRecycler = featuredTasksRecycler;
    this.featuredTasksShimmerHeader = featuredTasksShimmerHeader;
    this.groupedParentLayout = groupedParentLayout;
    this.programsFilterRoot = programsFilterRoot;
    this.programsFilterTitle = programsFilterTitle;
    this.shimmerBackground = shimmerBackground;
    this.tasksList = tasksList;
  }

  /**
   * Returns the same object bind received, typed as the scroll container.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The only inflate variant in this class; callers without a parent must pass null together with
   * false.
   */
  @NonNull
  public static CommunityTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root instead of the parent,
    // while still using the parent, when one is given, to build fitting layout params.
    View root = inflater.inflate(R.layout.layout_community_tasks, parent, false);
    // If attachToParent is true with a null parent, this line throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTasksBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still set.
    int id;
    // The order of lookups decides which id is reported. For example, if check_mark is present but
    // both empty_list_image and tasks_list are absent, the break happens at empty_list_image and
    // tasks_list is never searched.
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_root;
      RelativeLayout emptyListRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyListRoot == null) {
        break missingId;
      }

      id = R.id.empty_list_subtitle;
      TranslatableCompatTextView emptyListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TranslatableCompatTextView emptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.featured_shimmer_background;
      ShimmerFrameLayout featuredShimmerBackground = ViewBindings.findChildViewById(rootView, id);
      if (featuredShimmerBackground == null) {
        break missingId;
      }

      id = R.id.featured_tasks_container;
      RelativeLayout featuredTasksContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredTasksContainer == null) {
        break missingId;
      }

      id = R.id.featured_tasks_recycler;
      RecyclerView featuredTasksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featuredTasksRecycler == null) {
        break missingId;
      }

      id = R.id.featured_tasks_shimmer_header;
      // Found as a plain View because it is an included layout; it is wrapped on the next line and
      // only the wrapper is stored.
      View featuredTasksShimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (featuredTasksShimmerHeader == null) {
        break missingId;
      }
      ShimmerHeaderBinding binding_featuredTasksShimmerHeader = ShimmerHeaderBinding.bind(featuredTasksShimmerHeader);

      id = R.id.grouped_parent_layout;
      RelativeLayout groupedParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupedParentLayout == null) {
        break missingId;
      }

      id = R.id.programs_filter_root;
      RelativeLayout programsFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (programsFilterRoot == null) {
        break missingId;
      }

      id = R.id.programs_filter_title;
      TranslatableCompatTextView programsFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (programsFilterTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_background;
      ShimmerFrameLayout shimmerBackground = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBackground == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      RecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root; a layout with a different root type fails here
      // with ClassCastException after all lookups succeeded.
      return new CommunityTasksBinding((NestedScrollView) rootView, checkMark, emptyListImage,
          emptyListRoot, emptyListSubtitle, emptyListTitle, featuredShimmerBackground,
          featuredTasksContainer, featuredTasksRecycler, binding_featuredTasksShimmerHeader,
          groupedParentLayout, programsFilterRoot, programsFilterTitle, shimmerBackground,
          tasksList);
    }
    // The int id left from the failed step is converted to its resource name, e.g.
    // "<package>:id/empty_list_image", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
