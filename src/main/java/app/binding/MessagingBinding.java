/*
 * Binds the messaging screen: an app bar, an editor container, an included toolbar, the messages
 * RecyclerView, its SwipeRefreshLayout and a shimmer view, all under a RelativeLayout root. Both
 * inflate overloads build the tree from layout_activity_messaging and call bind. bind resolves the
 * children in order and throws on the first missing id. The included toolbar is found as a plain
 * View and handed to ToolbarBinding.bind, so the toolbar field holds a nested binding, not a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.senegence.android.senedots.R;

public final class MessagingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout editorRoot;

  /**
   * A nested binding built from the view with id included_toolbar. Reach the toolbar's own views
   * through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private MessagingBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout editorRoot, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView messagesList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editorRoot = editorRoot;
    this.toolbar = toolbar;
    this.messagesList = messagesList;
    this.refreshLayout = refreshLayout;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is attached nowhere, so the caller must
    // place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached. addView attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.editor_root;
      LinearLayout editorRoot = ViewBindings.findChildViewById(rootView, id);
      if (editorRoot == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      // This is typed as a plain View because its contents are bound by ToolbarBinding.bind below.
      // The null check covers only this view, and anything ToolbarBinding.bind throws leaves this
      // method unchanged.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the remaining three lookups. If messages_list, refresh_layout or
      // shimmer_view_container is then missing, this toolbar binding is dropped along with the
      // thrown exception.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      return new MessagingBinding((RelativeLayout) rootView, appBar, editorRoot, binding_toolbar,
          messagesList, refreshLayout, shimmerView);
    }
    // id holds the id that failed. For example, a missing refresh_layout leaves id =
    // R.id.refresh_layout, after the app bar, editor, toolbar and list were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
