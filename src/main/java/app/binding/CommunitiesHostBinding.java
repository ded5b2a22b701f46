/*
 * Binds the communities host screen: an app bar, a tab row, a ViewPager2 and an included toolbar,
 * all under a CoordinatorLayout root. inflate builds layout_fragment_communities_host and hands
 * the result to bind. bind looks up each child by ID and returns the binding, or throws a
 * NullPointerException naming the first absent ID. The toolbar subtree is wrapped by
 * ToolbarBinding.bind, and getRoot returns the root for the caller to attach or show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.senegence.android.senedots.R;

public final class CommunitiesHostBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout communityTabs;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private CommunitiesHostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout communityTabs,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ToolbarBinding toolbarWithTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.communityTabs = communityTabs;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarWithTitle = toolbarWithTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout
    // parameters for the root without adding it. The addView below adds it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_communities_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.community_tabs;
      TabLayout communityTabs = ViewBindings.findChildViewById(rootView, id);
      if (communityTabs == null) {
        break missingId;
      }

      // The root itself serves as the coordinatorLayout field, so both fields refer to the same
      // object. A root of another type throws ClassCastException here, before the later lookups.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar_with_title;
      View toolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitle == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its children are bound by ToolbarBinding.bind on the
      // found view rather than looked up here.
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbarWithTitle);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CommunitiesHostBinding((CoordinatorLayout) rootView, appBarLayout, communityTabs,
          coordinatorLayout, binding_toolbarWithTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
