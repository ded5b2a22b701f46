/*
 * Inflates or binds layout_page_task_grouped, whose root is a NestedScrollView, and exposes its
 * views as public final fields. These are two RecyclerViews for featured tasks and the task list,
 * two ShimmerFrameLayouts, the hide-inactive row with its label and check mark, the header and
 * see-all texts, and the empty-state title and subtitle. One child, featured_tasks_shimmer_header,
 * is held not as a view but as a nested ShimmerHeaderBinding. inflate creates the view and hands
 * it to bind, which throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds the views of layout_page_task_grouped, the task page: featured tasks, the programs header
 * with its "see all" button, the hide-inactive toggle, the grouped task list and the empty texts.
 */
public final class LayoutPageTaskGroupedBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ShimmerFrameLayout featuredShimmerBackground;

  @NonNull
  public final RecyclerView featuredTasksRecycler;

  /**
   * Not a view but the binding of an included layout, built in bind from the view with id
   * featured_tasks_shimmer_header. Its children are reached through that binding rather than
   * through this one.
   */
  @NonNull
  public final ShimmerHeaderBinding featuredTasksShimmerHeader;

  @NonNull
  public final TranslatableCompatTextView hideInactiveLabel;

  @NonNull
  public final LinearLayout hideInactiveLayout;

  @NonNull
  public final TranslatableCompatTextView noTasksSubtitle;

  @NonNull
  public final TranslatableCompatTextView noTasksTitle;

  @NonNull
  public final TranslatableCompatTextView seeAllButton;

  @NonNull
  public final ShimmerFrameLayout shimmerBackground;

  @NonNull
  public final RecyclerView tasksList;

  @NonNull
  public final TranslatableCompatTextView yourProgramsHeader;

  /**
   * Arguments arrive in bind's lookup order. The five TranslatableCompatTextView, two
   * ShimmerFrameLayout and two RecyclerView parameters share types, so swapped arguments would
   * compile but mix up views.
   */
  private LayoutPageTaskGroupedBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView checkMark, @NonNull ShimmerFrameLayout featuredShimmerBackground,
      @NonNull RecyclerView featuredTasksRecycler,
      @NonNull ShimmerHeaderBinding featuredTasksShimmerHeader,
      @NonNull TranslatableCompatTextView hideInactiveLabel,
      @NonNull LinearLayout hideInactiveLayout,
      @NonNull TranslatableCompatTextView noTasksSubtitle,
      @NonNull TranslatableCompatTextView noTasksTitle,
      @NonNull TranslatableCompatTextView seeAllButton,
      @NonNull ShimmerFrameLayout shimmerBackground, @NonNull RecyclerView tasksList,
      @NonNull TranslatableCompatTextView yourProgramsHeader) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.featuredShimmerBackground = featuredShimmerBackground;
    this.featuredTasksRecycler = featuredTasksRecycler;
    this.featuredTasksShimmerHeader = featuredTasksShimmerHeader;
    this.hideInactiveLabel = hideInactiveLabel;
    this.hideInactiveLayout = hideInactiveLayout;
    this.noTasksSubtitle = noTasksSubtitle;
    this.noTasksTitle = noTasksTitle;
    this.seeAllButton = seeAllButton;
    this.shimmerBackground = shimmerBackground;
    this.tasksList = tasksList;
    this.yourProgramsHeader = yourProgramsHeader;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here. The root gets its layout params from parent, and
   * addView attaches it when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutPageTaskGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_page_task_grouped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageTaskGroupedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.featured_shimmer_background;
      ShimmerFrameLayout featuredShimmerBackground = ViewBindings.findChildViewById(rootView, id);
      if (featuredShimmerBackground == null) {
        break missingId;
      }

      id = R.id.featured_tasks_recycler;
      RecyclerView featuredTasksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featuredTasksRecycler == null) {
        break missingId;
      }

      id = R.id.featured_tasks_shimmer_header;
      // The included layout's root is fetched as a plain View, since only its presence is checked
      // here; its own children are resolved by ShimmerHeaderBinding.bind next.
      View featuredTasksShimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (featuredTasksShimmerHeader == null) {
        break missingId;
      }
      // Whatever ShimmerHeaderBinding.bind throws propagates from here, ahead of the remaining
      // lookups, and is not routed through the labeled block below.
      ShimmerHeaderBinding binding_featuredTasksShimmerHeader =
          ShimmerHeaderBinding.bind(featuredTasksShimmerHeader);

      id = R.id.hide_inactive_label;
      TranslatableCompatTextView hideInactiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (hideInactiveLabel == null) {
        break missingId;
      }

      id = R.id.hide_inactive_layout;
      LinearLayout hideInactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideInactiveLayout == null) {
        break missingId;
      }

      id = R.id.no_tasks_subtitle;
      TranslatableCompatTextView noTasksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noTasksSubtitle == null) {
        break missingId;
      }

      id = R.id.no_tasks_title;
      TranslatableCompatTextView noTasksTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTasksTitle == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TranslatableCompatTextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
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

      id = R.id.your_programs_header;
      TranslatableCompatTextView yourProgramsHeader = ViewBindings.findChildViewById(rootView, id);
      if (yourProgramsHeader == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a root of another type fails here with
      // ClassCastException, after all lookups have passed.
      return new LayoutPageTaskGroupedBinding((NestedScrollView) rootView, checkMark,
          featuredShimmerBackground, featuredTasksRecycler, binding_featuredTasksShimmerHeader,
          hideInactiveLabel, hideInactiveLayout, noTasksSubtitle, noTasksTitle, seeAllButton,
          shimmerBackground, tasksList, yourProgramsHeader);
    }
    // The message carries the full resource name of the missing id; for example, it ends in
    // id/tasks_list when only the task list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
