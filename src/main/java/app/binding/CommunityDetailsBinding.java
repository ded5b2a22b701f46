/*
 * Binds the community details screen: a collapsing app bar, a header and a toolbar that are
 * included layouts with their own bindings, a tab strip with a ViewPager2, a shimmer placeholder,
 * and a locked-content scroll view. The one-argument inflate delegates to the three-argument form
 * with no parent. bind resolves eleven children in field order. For each of the two included
 * layouts, it first checks that the include's root exists and then delegates to the nested
 * binding's bind. A nested bind therefore runs in the middle of the sequence, before the lookups
 * that follow it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.senegence.android.senedots.R;
import androidx.viewbinding.ViewBindings;

public final class CommunityDetailsBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout contentContainer;

  public final CommunityHeaderBinding header;

  public final NestedScrollView lockedContentContainer;

  public final CollapsingToolbarLayout mainCollapsing;

  public final ShimmerFrameLayout shimmerViewContainer;

  public final TabLayout tabs;

  public final ConstraintLayout tabsContainer;

  public final ToolbarBinding toolbarWithTitle;

  public final View viewBottomTabsDivider;

  public final ViewPager2 viewPager;

  private CommunityDetailsBinding(RelativeLayout rootView, AppBarLayout appBarLayout,
      ConstraintLayout contentContainer, CommunityHeaderBinding header,
      NestedScrollView lockedContentContainer, CollapsingToolbarLayout mainCollapsing,
      ShimmerFrameLayout shimmerViewContainer, TabLayout tabs, ConstraintLayout tabsContainer,
      ToolbarBinding toolbarWithTitle, View viewBottomTabsDivider, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.header = header;
    this.lockedContentContainer = lockedContentContainer;
    this.mainCollapsing = mainCollapsing;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabs = tabs;
    this.tabsContainer = tabsContainer;
    this.toolbarWithTitle = toolbarWithTitle;
    this.viewBottomTabsDivider = viewBottomTabsDivider;
    this.viewPager = viewPager;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, addView is never called, and the inflater has no
   * parent from which to build layout params for the root.
   */
  public static CommunityDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommunityDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the RelativeLayout root that
    // bind casts.
    View root = inflater.inflate(R.layout.activtiy_community_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommunityDetailsBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because it is the root of an included layout;
      // CommunityHeaderBinding.bind then resolves its children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before locked_content_container and the later ids are checked, so any
      // failure inside it occurs before those lookups are tried.
      CommunityHeaderBinding binding_header = CommunityHeaderBinding.bind(header);

      id = R.id.locked_content_container;
      NestedScrollView lockedContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockedContentContainer == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      ConstraintLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title;
      // Same pattern as the header: the include's root is null-checked here, and
      // ToolbarBinding.bind handles its contents.
      View toolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitle == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbarWithTitle);

      id = R.id.view_bottom_tabs_divider;
      // Typed only as View, so the layout may use any view class for this divider without a
      // ClassCastException.
      View viewBottomTabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTabsDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new CommunityDetailsBinding((RelativeLayout) rootView, appBarLayout, contentContainer,
          binding_header, lockedContentContainer, mainCollapsing, shimmerViewContainer, tabs,
          tabsContainer, binding_toolbarWithTitle, viewBottomTabsDivider, viewPager);
    }
    // id holds the last id assigned before the break; after the nested binds have succeeded, id
    // has already moved past their ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
