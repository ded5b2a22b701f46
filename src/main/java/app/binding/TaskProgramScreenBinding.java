/*
 * Gives typed access to the task program screen: header views for the program cover, title and
 * description, status and tag filter controls with their shimmer placeholders, the task
 * RecyclerView, and the empty-list and no-access panels. inflate builds the tree from
 * R.layout.layout_task_program_screen and hands its root to bind. bind resolves every other child
 * by ID, wraps the toolbar child in a ToolbarBinding, and throws on the first absent ID. The root
 * must be a CoordinatorLayout, and it fills both rootView and coordinator, so those two fields
 * always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ChildViewLookup;

public final class TaskProgramScreenBinding {
  /**
   * Private, so callers reach it through getRoot; bind stores here the same object it also assigns
   * to coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * arrowIcon and the statuses and tags arrow icons are three distinct ImageViews, bound from
   * arrow_icon, statuses_arrow_icon and tags_arrow_icon.
   */
  @NonNull
  public final ImageView arrowIcon;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final RelativeLayout emptyListRoot;

  @NonNull
  public final TranslatableCompatTextView emptyListSubtitle;

  @NonNull
  public final TranslatableCompatTextView emptyListTitle;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final TranslatableCompatTextView labelNoAccess;

  /**
   * Bound to the main_appbar ID; the collapsing layout and the header content are separate
   * lookups.
   */
  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final RelativeLayout noAccessRoot;

  /**
   * Typed as SelectableRoundedImageView, so the program_cover view in the layout must be that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final SelectableRoundedImageView programCover;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView programTitle;

  /**
   * shimmer_status_filter, shimmer_view_container and tags_filter_shimmer give three separate
   * ShimmerFrameLayout references, each checked independently, so all three must exist in the
   * layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerStatusFilter;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TranslatableCompatTextView showMore;

  @NonNull
  public final RelativeLayout showMoreRoot;

  @NonNull
  public final ImageView statusesArrowIcon;

  @NonNull
  public final TranslatableCompatTextView statusesFilter;

  @NonNull
  public final RelativeLayout statusesFilterRoot;

  @NonNull
  public final ImageView tagsArrowIcon;

  @NonNull
  public final TranslatableCompatTextView tagsFilter;

  @NonNull
  public final RelativeLayout tagsFilterRoot;

  @NonNull
  public final ShimmerFrameLayout tagsFilterShimmer;

  @NonNull
  public final RecyclerView taskList;

  /**
   * A nested binding produced by ToolbarBinding.bind from the toolbar_with_title child; its views
   * are reached through this object, not as fields here.
   */
  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  @NonNull
  public final TranslatableCompatTextView viewTaskHistoryText;

  @NonNull
  public final RelativeLayout yourTasksHeader;

  @NonNull
  public final TranslatableCompatTextView yourTasksText;

  /**
   * Takes its arguments by position, and long runs share one type (several
   * TranslatableCompatTextView and RelativeLayout parameters), so a swapped pair still compiles.
   * The call in bind must keep the same order as this list.
   */
  private TaskProgramScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView emptyListImage, @NonNull RelativeLayout emptyListRoot,
      @NonNull TranslatableCompatTextView emptyListSubtitle,
      @NonNull TranslatableCompatTextView emptyListTitle, @NonNull LinearLayout headerContent,
      @NonNull TranslatableCompatTextView labelNoAccess, @NonNull AppBarLayout mainAppBar,
      @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull RelativeLayout noAccessRoot,
      @NonNull SelectableRoundedImageView programCover, @NonNull TextView programDescription,
      @NonNull TextView programTitle, @NonNull ShimmerFrameLayout shimmerStatusFilter,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TranslatableCompatTextView showMore,
      @NonNull RelativeLayout showMoreRoot, @NonNull ImageView statusesArrowIcon,
      @NonNull TranslatableCompatTextView statusesFilter,
      @NonNull RelativeLayout statusesFilterRoot, @NonNull ImageView tagsArrowIcon,
      @NonNull TranslatableCompatTextView tagsFilter, @NonNull RelativeLayout tagsFilterRoot,
      @NonNull ShimmerFrameLayout tagsFilterShimmer, @NonNull RecyclerView taskList,
      @NonNull ToolbarBinding toolbarWithTitle,
      @NonNull TranslatableCompatTextView viewTaskHistoryText,
      @NonNull RelativeLayout yourTasksHeader, @NonNull TranslatableCompatTextView yourTasksText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.coordinator = coordinator;
    this.emptyListImage = emptyListImage;
    this.emptyListRoot = emptyListRoot;
    this.emptyListSubtitle = emptyListSubtitle;
    this.emptyListTitle = emptyListTitle;
    this.headerContent = headerContent;
    this.labelNoAccess = labelNoAccess;
    this.mainAppBar = mainAppBar;
    this.mainCollapsing = mainCollapsing;
    this.noAccessRoot = noAccessRoot;
    this.programCover = programCover;
    this.programDescription = programDescription;
    this.programTitle = programTitle;
    this.shimmerStatusFilter = shimmerStatusFilter;
    this.shimmerViewContainer = shimmerViewContainer;
    this.showMore = showMore;
    this.showMoreRoot = showMoreRoot;
    this.statusesArrowIcon = statusesArrowIcon;
    this.statusesFilter = statusesFilter;
    this.statusesFilterRoot = statusesFilterRoot;
    this.tagsArrowIcon = tagsArrowIcon;
    this.tagsFilter = tagsFilter;
    this.tagsFilterRoot = tagsFilterRoot;
    this.tagsFilterShimmer = tagsFilterShimmer;
    this.taskList = taskList;
    this.toolbarWithTitle = toolbarWithTitle;
    this.viewTaskHistoryText = viewTaskHistoryText;
    this.yourTasksHeader = yourTasksHeader;
    this.yourTasksText = yourTasksText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgramScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProgramScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the parent, when given, only supplies layout params, and the
    // inflater returns the CoordinatorLayout root that bind needs. With attachToParent true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_task_program_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProgramScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first and leaves the block on a null result, so the code after the
    // block can name the ID that failed. Checks run in alphabetical order of the ID names, and the
    // first absent one ends the scan.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = (ImageView) ChildViewLookup.find(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The root is cast only after arrow_icon is found, so a root of the wrong type with
      // arrow_icon absent reports the missing ID instead of throwing ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.empty_list_image;
      ImageView emptyListImage = (ImageView) ChildViewLookup.find(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_root;
      RelativeLayout emptyListRoot = (RelativeLayout) ChildViewLookup.find(rootView, id);
      if (emptyListRoot == null) {
        break missingId;
      }

      id = R.id.empty_list_subtitle;
      TranslatableCompatTextView emptyListSubtitle =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (emptyListSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TranslatableCompatTextView emptyListTitle =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = (LinearLayout) ChildViewLookup.find(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.label_no_access;
      TranslatableCompatTextView labelNoAccess =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (labelNoAccess == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppBar = (AppBarLayout) ChildViewLookup.find(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      // Cast to CollapsingToolbarLayout; a view of another class under main_collapsing throws
      // ClassCastException here rather than reaching the missing-ID error.
      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing =
          (CollapsingToolbarLayout) ChildViewLookup.find(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.no_access_root;
      RelativeLayout noAccessRoot = (RelativeLayout) ChildViewLookup.find(rootView, id);
      if (noAccessRoot == null) {
        break missingId;
      }

      id = R.id.program_cover;
      SelectableRoundedImageView programCover =
          (SelectableRoundedImageView) ChildViewLookup.find(rootView, id);
      if (programCover == null) {
        break missingId;
      }

      id = R.id.program_description;
      TextView programDescription = (TextView) ChildViewLookup.find(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = (TextView) ChildViewLookup.find(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_status_filter;
      ShimmerFrameLayout shimmerStatusFilter =
          (ShimmerFrameLayout) ChildViewLookup.find(rootView, id);
      if (shimmerStatusFilter == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ChildViewLookup.find(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.show_more;
      TranslatableCompatTextView showMore =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.show_more_root;
      RelativeLayout showMoreRoot = (RelativeLayout) ChildViewLookup.find(rootView, id);
      if (showMoreRoot == null) {
        break missingId;
      }

      id = R.id.statuses_arrow_icon;
      ImageView statusesArrowIcon = (ImageView) ChildViewLookup.find(rootView, id);
      if (statusesArrowIcon == null) {
        break missingId;
      }

      id = R.id.statuses_filter;
      TranslatableCompatTextView statusesFilter =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (statusesFilter == null) {
        break missingId;
      }

      id = R.id.statuses_filter_root;
      RelativeLayout statusesFilterRoot = (RelativeLayout) ChildViewLookup.find(rootView, id);
      if (statusesFilterRoot == null) {
        break missingId;
      }

      id = R.id.tags_arrow_icon;
      ImageView tagsArrowIcon = (ImageView) ChildViewLookup.find(rootView, id);
      if (tagsArrowIcon == null) {
        break missingId;
      }

      id = R.id.tags_filter;
      TranslatableCompatTextView tagsFilter =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (tagsFilter == null) {
        break missingId;
      }

      id = R.id.tags_filter_root;
      RelativeLayout tagsFilterRoot = (RelativeLayout) ChildViewLookup.find(rootView, id);
      if (tagsFilterRoot == null) {
        break missingId;
      }

      id = R.id.tags_filter_shimmer;
      ShimmerFrameLayout tagsFilterShimmer =
          (ShimmerFrameLayout) ChildViewLookup.find(rootView, id);
      if (tagsFilterShimmer == null) {
        break missingId;
      }

      id = R.id.task_list;
      RecyclerView taskList = (RecyclerView) ChildViewLookup.find(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and handed to ToolbarBinding.bind, which builds its
      // own typed references from it.
      id = R.id.toolbar_with_title;
      View toolbarWithTitle = ChildViewLookup.find(rootView, id);
      if (toolbarWithTitle == null) {
        break missingId;
      }
      // Runs before the last three lookups, so if any of those IDs is missing, this toolbar
      // binding is built and then discarded when the error is thrown.
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbarWithTitle);

      id = R.id.view_task_history_text;
      TranslatableCompatTextView viewTaskHistoryText =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (viewTaskHistoryText == null) {
        break missingId;
      }

      id = R.id.your_tasks_header;
      RelativeLayout yourTasksHeader = (RelativeLayout) ChildViewLookup.find(rootView, id);
      if (yourTasksHeader == null) {
        break missingId;
      }

      id = R.id.your_tasks_text;
      TranslatableCompatTextView yourTasksText =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (yourTasksText == null) {
        break missingId;
      }

      // coordinator is passed twice, once as rootView and once as the coordinator field; for
      // example, binding.getRoot() == binding.coordinator holds for every instance bind returns.
      return new TaskProgramScreenBinding(coordinator, arrowIcon, coordinator, emptyListImage,
          emptyListRoot, emptyListSubtitle, emptyListTitle, headerContent, labelNoAccess,
          mainAppBar, mainCollapsing, noAccessRoot, programCover, programDescription, programTitle,
          shimmerStatusFilter, shimmerViewContainer, showMore, showMoreRoot, statusesArrowIcon,
          statusesFilter, statusesFilterRoot, tagsArrowIcon, tagsFilter, tagsFilterRoot,
          tagsFilterShimmer, taskList, binding_toolbarWithTitle, viewTaskHistoryText,
          yourTasksHeader, yourTasksText);
    }
    // Reached only by a break. For example, if every ID through task_list resolves but
    // toolbar_with_title does not, id still holds toolbar_with_title, and getResourceName turns it
    // into the package:type/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
