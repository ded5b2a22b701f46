/*
 * Gives typed access to the menu report layout: a LinearLayout root with a collapsing app bar,
 * toolbar and title, tabs, a ViewPager2, a widget list, a shimmer placeholder and an empty-state
 * block. inflate builds the tree under an optional parent and passes its root to bind. bind looks
 * up twelve child ids and hands them to the private constructor. Any absent id stops binding with
 * a NullPointerException naming that id, so the layout and this class must change together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class MenuReportBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.app_bar_layout, an id that does not match the field name.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearLayout emptyStateContainer;

    @NonNull
    public final TranslatableCompatTextView emptyStateLabel;

    @NonNull
    public final CollapsingToolbarLayout mainCollapsing;

    @NonNull
    public final TranslatableCompatTextView navigationTitle;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound from R.id.tvDescription; a plain TextView, unlike the two translatable labels.
     */
    @NonNull
    public final TextView descriptionText;

    /**
     * Bound from R.id.viewpager.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final RecyclerView widgetList;

    private MenuReportBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull LinearLayout emptyStateContainer,
            @NonNull TranslatableCompatTextView emptyStateLabel,
            @NonNull CollapsingToolbarLayout mainCollapsing,
            @NonNull TranslatableCompatTextView navigationTitle, @NonNull ImageView searchIcon,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TabLayout tabs,
            @NonNull Toolbar toolbar, @NonNull TextView descriptionText,
            @NonNull ViewPager2 viewPager, @NonNull RecyclerView widgetList) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyStateLabel = emptyStateLabel;
        this.mainCollapsing = mainCollapsing;
        this.navigationTitle = navigationTitle;
        this.searchIcon = searchIcon;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.descriptionText = descriptionText;
        this.viewPager = viewPager;
        this.widgetList = widgetList;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; parent, if any, only
        // supplies layout params until the explicit addView below.
        View root = inflater.inflate(R.layout.layout_fragment_menu_report, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuReportBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by its resource name.
        int id;
        // Twelve lookups run in id order, and the first null one exits with id still set to it.
        // Example: with app_bar_layout through navigation_title present and search_icon absent,
        // the later tabs, toolbar and list are never queried and the message names search_icon.
        missingId: {
            id = R.id.app_bar_layout;
            // findChildViewById searches only the root's descendants; a match of the wrong class
            // throws ClassCastException on assignment rather than reaching the missing-view path.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.empty_state_container;
            LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, R.id.empty_state_container);
            if (emptyStateContainer == null) {
                break missingId;
            }

            id = R.id.empty_state_label;
            TranslatableCompatTextView emptyStateLabel = ViewBindings.findChildViewById(rootView, R.id.empty_state_label);
            if (emptyStateLabel == null) {
                break missingId;
            }

            id = R.id.main_collapsing;
            CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, R.id.main_collapsing);
            if (mainCollapsing == null) {
                break missingId;
            }

            // navigation_title and toolbar are ids in other bound layouts too. Each binding
            // searches only beneath its own root, so the same id names a different view in each
            // binding.
            id = R.id.navigation_title;
            TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, R.id.navigation_title);
            if (navigationTitle == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.search_icon);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.tabs;
            // tabs and viewPager are only looked up here; nothing in this class connects them.
            TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.widget_list;
            RecyclerView widgetList = ViewBindings.findChildViewById(rootView, R.id.widget_list);
            if (widgetList == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails with ClassCastException here, after all
            // twelve children were found.
            return new MenuReportBinding((LinearLayout) rootView, appBar, emptyStateContainer,
                    emptyStateLabel, mainCollapsing, navigationTitle, searchIcon,
                    shimmerViewContainer, tabs, toolbar, descriptionText, viewPager, widgetList);
        }
        // getResourceName renders the failing id as package:type/entry text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
