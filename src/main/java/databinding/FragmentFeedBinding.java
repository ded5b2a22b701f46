/*
 * Ties the views of the layout_fragment_feed layout to typed fields, so callers reach them without
 * their own lookups. The layout is built with one of the inflate overloads, or an existing tree is
 * handed to bind. bind finds each required view under the root, hands the included toolbar view to
 * ToolbarBinding.bind, and passes everything to the private constructor. A missing view ends
 * binding with a NullPointerException that names the first absent ID. The instance only holds
 * references and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import app.binding.ToolbarBinding;
import com.senegence.android.senedots.R;

/**
 * Binding for layout_fragment_feed: toolbar, the event type filter bar, the feed list, its empty text and the shimmer placeholder.
 */
public final class FragmentFeedBinding {
  /**
   * bind casts the passed view to LinearLayout, so a layout whose root is another type fails with
   * ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView clearFiltersButton;

  @NonNull
  public final TranslatableCompatTextView emptyView;

  @NonNull
  public final LinearLayout feedFilterRoot;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TranslatableCompatTextView filterTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * A nested binding rather than a view, built from the view with ID toolbar_layout so the
   * toolbar's own children are reachable through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentFeedBinding(@NonNull LinearLayout rootView, @NonNull TranslatableCompatTextView clearFiltersButton, @NonNull TranslatableCompatTextView emptyView, @NonNull LinearLayout feedFilterRoot, @NonNull RecyclerView feedList, @NonNull ImageView filterIcon, @NonNull TranslatableCompatTextView filterTitle, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.clearFiltersButton = clearFiltersButton;
    this.emptyView = emptyView;
    this.feedFilterRoot = feedFilterRoot;
    this.feedList = feedList;
    this.filterIcon = filterIcon;
    this.filterTitle = filterTitle;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards lets parent supply layout
    // params while bind still receives the layout root rather than parent. Passing true with a
    // null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.layout_fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a view is missing and the block is left, id
    // still holds that view's ID. Views are checked in the order written, and only the first gap
    // is reported.
    missingId: {
      id = R.id.clear_filters_button;
      TranslatableCompatTextView clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TranslatableCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.feed_filter_root;
      LinearLayout feedFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (feedFilterRoot == null) {
        break missingId;
      }

      id = R.id.feed_list;
      RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TranslatableCompatTextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View because only its descendants matter, and they are bound by the
      // nested binding.
      View toolbar_layout = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_layout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbar_layout);

      return new FragmentFeedBinding((LinearLayout) rootView, clearFiltersButton, emptyView, feedFilterRoot, feedList, filterIcon, filterTitle, shimmerViewContainer, binding_toolbarLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, for example
    // package:id/feed_list, so the message points to the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
