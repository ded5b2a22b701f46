/*
 * Gives typed access to the comments screen's views, including a nested holder for the included
 * toolbar. An inflate overload builds the view tree from R.layout.activity_comments and passes its
 * root to bind. bind looks up comments_list, editor_root, include_toolbar, refresh_layout and
 * shimmer_view_container in that order. The include_toolbar view is bound through
 * CommentsToolbarBinding.bind as soon as it is found, and the holder is built only when all five
 * lookups succeed; the first absent view causes a NullPointerException naming it.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Binding for activity_comments: toolbar, the pull-to-refresh comments list with its shimmer placeholder, and the container the message editor is inflated into.
 */
public final class ActivityCommentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final LinearLayout editorRoot;

  /**
   * Held as a CommentsToolbarBinding rather than a view, so the toolbar's children are reached
   * through it; it is built from the view found under include_toolbar.
   */
  @NonNull
  public final CommentsToolbarBinding includeToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ActivityCommentsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView commentsList, @NonNull LinearLayout editorRoot, @NonNull CommentsToolbarBinding includeToolbar, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.commentsList = commentsList;
    this.editorRoot = editorRoot;
    this.includeToolbar = includeToolbar;
    this.refreshLayout = refreshLayout;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root stays the return value for bind; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.editor_root;
      LinearLayout editorRoot = ViewBindings.findChildViewById(rootView, id);
      if (editorRoot == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Found under the id include_toolbar and then handed to CommentsToolbarBinding.bind, which
      // builds the nested holder from it.
      View include_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (include_toolbar == null) {
        break missingId;
      }
      // This nested bind runs before refresh_layout and shimmer_view_container are checked, so if
      // either is absent the toolbar holder is built and then dropped when the block is left.
      CommentsToolbarBinding binding_includeToolbar = CommentsToolbarBinding.bind(include_toolbar);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityCommentsBinding((LinearLayout) rootView, commentsList, editorRoot, binding_includeToolbar, refreshLayout, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
