/*
 * Gives typed access to the views of one screen layout, so callers read fields instead of
 * searching the tree by id. The inflate methods build the view tree from the layout resource and
 * pass its root to bind. bind looks up each required child by id and wraps four filter views and
 * two clear-button views in their own binding types. It then stores everything in an instance
 * whose fields never change. The first child that cannot be found stops the process with a
 * NullPointerException that names that id, so callers get either a fully populated binding or no
 * binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class BadgeActivityBinding {
  /**
   * The top view of the layout, exposed only through getRoot; bind reaches it by casting the view
   * it was given, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView badgesList;

  /**
   * Holds a nested binding over the included filter layout rather than the view itself;
   * programFilter, statusesFilter and tagsFilter are built the same way from their own ids.
   */
  @NonNull
  public final FilterItemBinding categoriesFilter;

  /**
   * Nested binding over the view with id clear_all_filters; clearFilterContainer below is a
   * second, separate instance of the same binding type.
   */
  @NonNull
  public final ClearButtonBinding clearAllFilters;

  @NonNull
  public final ClearButtonBinding clearFilterContainer;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final HorizontalScrollView filtersContainer;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final TranslatableCompatTextView noBadgesLabel;

  @NonNull
  public final TranslatableCompatTextView noResultsLabel;

  @NonNull
  public final FilterItemBinding programFilter;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FilterItemBinding statusesFilter;

  @NonNull
  public final FilterItemBinding tagsFilter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * since every field is final, a binding keeps pointing at the same views for its whole life.
   */
  private BadgeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView badgesList, @NonNull FilterItemBinding categoriesFilter,
      @NonNull ClearButtonBinding clearAllFilters, @NonNull ClearButtonBinding clearFilterContainer,
      @NonNull ConstraintLayout emptyStateContainer, @NonNull HorizontalScrollView filtersContainer,
      @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull TranslatableCompatTextView noBadgesLabel,
      @NonNull TranslatableCompatTextView noResultsLabel, @NonNull FilterItemBinding programFilter,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull FilterItemBinding statusesFilter,
      @NonNull FilterItemBinding tagsFilter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.badgesList = badgesList;
    this.categoriesFilter = categoriesFilter;
    this.clearAllFilters = clearAllFilters;
    this.clearFilterContainer = clearFilterContainer;
    this.emptyStateContainer = emptyStateContainer;
    this.filtersContainer = filtersContainer;
    this.navigationTitle = navigationTitle;
    this.noBadgesLabel = noBadgesLabel;
    this.noResultsLabel = noResultsLabel;
    this.programFilter = programFilter;
    this.shimmerViewContainer = shimmerViewContainer;
    this.statusesFilter = statusesFilter;
    this.tagsFilter = tagsFilter;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view that was passed to bind, already cast to the layout's root type.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static BadgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, otherwise
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static BadgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params that suit
    // the parent without adding the view. The return value is therefore the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_activity_badge, parent, false);
    // The add happens only after inflation and before bind; if bind then throws, the view stays
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeActivityBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still set.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one absent view is ever
    // reported. For example, if both badges_list and toolbar are missing, the message names
    // badges_list.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.badges_list;
      RecyclerView badgesList = ViewBindings.findChildViewById(rootView, id);
      if (badgesList == null) {
        break missingId;
      }

      id = R.id.categories_filter;
      View categoriesFilter = ViewBindings.findChildViewById(rootView, id);
      if (categoriesFilter == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before any later lookup. It is
      // therefore built even on runs where a later view is missing and the whole call throws.
      FilterItemBinding binding_categoriesFilter = FilterItemBinding.bind(categoriesFilter);

      id = R.id.clear_all_filters;
      View clearAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFilters == null) {
        break missingId;
      }
      ClearButtonBinding binding_clearAllFilters = ClearButtonBinding.bind(clearAllFilters);

      id = R.id.clear_filter_container;
      View clearFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterContainer == null) {
        break missingId;
      }
      ClearButtonBinding binding_clearFilterContainer = ClearButtonBinding.bind(clearFilterContainer);

      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.filters_container;
      HorizontalScrollView filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.no_badges_label;
      TranslatableCompatTextView noBadgesLabel = ViewBindings.findChildViewById(rootView, id);
      if (noBadgesLabel == null) {
        break missingId;
      }

      id = R.id.no_results_label;
      TranslatableCompatTextView noResultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLabel == null) {
        break missingId;
      }

      id = R.id.program_filter;
      View programFilter = ViewBindings.findChildViewById(rootView, id);
      if (programFilter == null) {
        break missingId;
      }
      FilterItemBinding binding_programFilter = FilterItemBinding.bind(programFilter);

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.statuses_filter;
      View statusesFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusesFilter == null) {
        break missingId;
      }
      FilterItemBinding binding_statusesFilter = FilterItemBinding.bind(statusesFilter);

      id = R.id.tags_filter;
      View tagsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tagsFilter == null) {
        break missingId;
      }
      FilterItemBinding binding_tagsFilter = FilterItemBinding.bind(tagsFilter);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new BadgeActivityBinding((ConstraintLayout) rootView, appBarLayout, badgesList,
          binding_categoriesFilter, binding_clearAllFilters, binding_clearFilterContainer,
          emptyStateContainer, filtersContainer, navigationTitle, noBadgesLabel, noResultsLabel,
          binding_programFilter, shimmerViewContainer, binding_statusesFilter, binding_tagsFilter,
          toolbar);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, such as
    // "<package>:id/badges_list", so the message becomes "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
