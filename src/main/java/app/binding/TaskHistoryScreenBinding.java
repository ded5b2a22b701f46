/*
 * Inflates or wraps the task history screen: a LinearLayout root holding an app bar, a nested
 * toolbar, program, tag and success filter views with shimmer placeholders, an empty-list state
 * and the task RecyclerView. Both inflate overloads end in bind. bind resolves twenty children by
 * ID in a fixed order, hands the toolbar sub-tree to ToolbarBinding.bind, and builds the binding
 * only when every lookup succeeds. The first missing child ends the chain with a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewLookup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class TaskHistoryScreenBinding {
    /**
     * The inflated or passed-in root, set only after every lookup in bind succeeded and exposed
     * through getRootView.
     */
    private final LinearLayout rootView;

    public final RelativeLayout backToTaskButton;

    public final TranslatableCompatTextView backToTaskButtonTitle;

    public final ImageView emptyImage;

    public final RelativeLayout emptyListRoot;

    public final TranslatableCompatTextView emptyTitle;

    public final HorizontalScrollView filtersRoot;

    public final AppBarLayout mainAppbar;

    public final ImageView programArrowIcon;

    public final TranslatableCompatTextView programsFilter;

    public final RelativeLayout programsFilterRoot;

    /**
     * shimmerProgramFilter, shimmerTagFilter and shimmerViewContainer are three distinct views
     * found under three different IDs, so each must exist separately in the layout.
     */
    public final ShimmerFrameLayout shimmerProgramFilter;

    public final ShimmerFrameLayout shimmerTagFilter;

    public final ShimmerFrameLayout shimmerViewContainer;

    public final TranslatableCompatTextView successfulFilter;

    public final ImageView tagsArrowIcon;

    public final TranslatableCompatTextView tagsFilter;

    public final RelativeLayout tagsFilterRoot;

    public final RecyclerView taskList;

    /**
     * A nested binding rather than a view. bind finds the view under toolbar_with_title and passes
     * it to ToolbarBinding.bind, so toolbar children are reached as fields of that object.
     */
    public final ToolbarBinding toolbarWithTitle;

    public final TranslatableCompatTextView unsuccessfulFilter;

    /**
     * Positional parameters with heavy type overlap: six TranslatableCompatTextView, four
     * RelativeLayout, three ImageView and three ShimmerFrameLayout. A reordering compiles silently
     * but swaps fields, so this list must match the call in bind argument by argument.
     */
    private TaskHistoryScreenBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, TranslatableCompatTextView translatableCompatTextView, ImageView imageView, RelativeLayout relativeLayout2, TranslatableCompatTextView translatableCompatTextView2, HorizontalScrollView horizontalScrollView, AppBarLayout appBarLayout, ImageView imageView2, TranslatableCompatTextView translatableCompatTextView3, RelativeLayout relativeLayout3, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, ShimmerFrameLayout shimmerFrameLayout3, TranslatableCompatTextView translatableCompatTextView4, ImageView imageView3, TranslatableCompatTextView translatableCompatTextView5, RelativeLayout relativeLayout4, RecyclerView recyclerView, ToolbarBinding toolbarBinding, TranslatableCompatTextView translatableCompatTextView6) {
        this.rootView = linearLayout;
        this.backToTaskButton = relativeLayout;
        this.backToTaskButtonTitle = translatableCompatTextView;
        this.emptyImage = imageView;
        this.emptyListRoot = relativeLayout2;
        this.emptyTitle = translatableCompatTextView2;
        this.filtersRoot = horizontalScrollView;
        this.mainAppbar = appBarLayout;
        this.programArrowIcon = imageView2;
        this.programsFilter = translatableCompatTextView3;
        this.programsFilterRoot = relativeLayout3;
        this.shimmerProgramFilter = shimmerFrameLayout;
        this.shimmerTagFilter = shimmerFrameLayout2;
        this.shimmerViewContainer = shimmerFrameLayout3;
        this.successfulFilter = translatableCompatTextView4;
        this.tagsArrowIcon = imageView3;
        this.tagsFilter = translatableCompatTextView5;
        this.tagsFilterRoot = relativeLayout4;
        this.taskList = recyclerView;
        this.toolbarWithTitle = toolbarBinding;
        this.unsuccessfulFilter = translatableCompatTextView6;
    }

    /**
     * Same nested-lookup pattern as the other bindings, but one step is not a cast. The toolbar
     * child becomes a ToolbarBinding, built in the middle of the chain, before the last lookup.
     */
    public static TaskHistoryScreenBinding bind(View view) {
        // id follows the lookup in progress. If empty_title is absent, the five lookups before it
        // have already succeeded and the exception reports empty_title; none of the filter, list
        // or toolbar lookups run.
        int id = R.id.back_to_task_button;
        RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildViewById(view, id);
        if (relativeLayout != null) {
            id = R.id.back_to_task_button_title;
            TranslatableCompatTextView translatableCompatTextView = (TranslatableCompatTextView) ViewLookup.findChildViewById(view, id);
            if (translatableCompatTextView != null) {
                id = R.id.empty_image;
                ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.empty_list_root;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                    if (relativeLayout2 != null) {
                        id = R.id.empty_title;
                        TranslatableCompatTextView translatableCompatTextView2 = (TranslatableCompatTextView) ViewLookup.findChildViewById(view, id);
                        if (translatableCompatTextView2 != null) {
                            id = R.id.filters_root;
                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewLookup.findChildViewById(view, id);
                            if (horizontalScrollView != null) {
                                id = R.id.main_appbar;
                                AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(view, id);
                                if (appBarLayout != null) {
                                    id = R.id.program_arrow_icon;
                                    ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, id);
                                    if (imageView2 != null) {
                                        id = R.id.programs_filter;
                                        TranslatableCompatTextView translatableCompatTextView3 = (TranslatableCompatTextView) ViewLookup.findChildViewById(view, id);
                                        if (translatableCompatTextView3 != null) {
                                            id = R.id.programs_filter_root;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                                            if (relativeLayout3 != null) {
                                                id = R.id.shimmer_program_filter;
                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewLookup.findChildViewById(view, id);
                                                if (shimmerFrameLayout != null) {
                                                    id = R.id.shimmer_tag_filter;
                                                    ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewLookup.findChildViewById(view, id);
                                                    if (shimmerFrameLayout2 != null) {
                                                        id = R.id.shimmer_view_container;
                                                        ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) ViewLookup.findChildViewById(view, id);
                                                        if (shimmerFrameLayout3 != null) {
                                                            id = R.id.successful_filter;
                                                            TranslatableCompatTextView translatableCompatTextView4 = (TranslatableCompatTextView) ViewLookup.findChildViewById(view, id);
                                                            if (translatableCompatTextView4 != null) {
                                                                id = R.id.tags_arrow_icon;
                                                                ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(view, id);
                                                                if (imageView3 != null) {
                                                                    id = R.id.tags_filter;
                                                                    TranslatableCompatTextView translatableCompatTextView5 = (TranslatableCompatTextView) ViewLookup.findChildViewById(view, id);
                                                                    if (translatableCompatTextView5 != null) {
                                                                        id = R.id.tags_filter_root;
                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                                                                        if (relativeLayout4 != null) {
                                                                            id = R.id.task_list;
                                                                            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, id);
                                                                            if (recyclerView != null) {
                                                                                id = R.id.toolbar_with_title;
                                                                                // Fetched as a plain View with no cast, because only
                                                                                // ToolbarBinding.bind works with the toolbar's own
                                                                                // children.
                                                                                View toolbarView = ViewLookup.findChildViewById(view, id);
                                                                                if (toolbarView != null) {
                                                                                    // Runs while id still holds toolbar_with_title and
                                                                                    // before unsuccessful_filter is looked up. Anything
                                                                                    // it throws therefore surfaces ahead of a missing
                                                                                    // unsuccessful_filter.
                                                                                    ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
                                                                                    id = R.id.unsuccessful_filter;
                                                                                    TranslatableCompatTextView translatableCompatTextView6 = (TranslatableCompatTextView) ViewLookup.findChildViewById(view, id);
                                                                                    if (translatableCompatTextView6 != null) {
                                                                                        // The root is cast to LinearLayout only here, after
                                                                                        // all twenty children and the nested toolbar binding
                                                                                        // are in hand.
                                                                                        return new TaskHistoryScreenBinding((LinearLayout) view, relativeLayout, translatableCompatTextView, imageView, relativeLayout2, translatableCompatTextView2, horizontalScrollView, appBarLayout, imageView2, translatableCompatTextView3, relativeLayout3, shimmerFrameLayout, shimmerFrameLayout2, shimmerFrameLayout3, translatableCompatTextView4, imageView3, translatableCompatTextView5, relativeLayout4, recyclerView, bind, translatableCompatTextView6);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check; id is the ID whose lookup returned null at that
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent and no attach. With a null parent, inflation creates no LayoutParams for
     * the root, so the caller sets them when adding the view.
     */
    public static TaskHistoryScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false. viewGroup, when non-null, still
     * supplies LayoutParams for the root. Attaching is done by hand with addView, so the root
     * passed on to bind is always the inflated view, never the parent.
     */
    public static TaskHistoryScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_task_history_screen, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView. In the attach case the view is already in the
        // parent when a missing child makes bind throw.
        return bind(inflate);
    }

    /**
     * Returns the root typed as LinearLayout; with attachToParent true, this is the child that was
     * added to viewGroup, not viewGroup itself.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
