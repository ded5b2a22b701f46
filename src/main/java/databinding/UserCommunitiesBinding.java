/*
 * Inflates or wraps layout_activity_user_communities and exposes its six required children as
 * typed fields: the empty-state image, container and text, the RecyclerView, the shimmer
 * placeholder and the toolbar. inflate always inflates detached, optionally adds the root to the
 * parent, then calls bind. bind checks the views in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. The toolbar is not kept as a plain View but
 * wrapped by ToolbarBinding.bind, so its contents are reached through toolbarWithTitle.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarBinding;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Holds the communities screen of a user: toolbar, the list, its shimmer placeholder and the empty state.
 */
public final class UserCommunitiesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyContentImage;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final TranslatableCompatTextView emptyContentText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Built in bind from the view with id toolbar_with_title, not looked up again later.
   */
  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  private UserCommunitiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyContentImage, @NonNull RelativeLayout emptyContentRoot, @NonNull TranslatableCompatTextView emptyContentText, @NonNull RecyclerView list, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ToolbarBinding toolbarWithTitle) {
    this.rootView = rootView;
    this.emptyContentImage = emptyContentImage;
    this.emptyContentRoot = emptyContentRoot;
    this.emptyContentText = emptyContentText;
    this.list = list;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarWithTitle = toolbarWithTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than here, so the view returned is always the layout
    // root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_activity_user_communities, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCommunitiesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path; id is assigned before
    // each lookup so it names the view that was missing.
    missingId: {
      id = R.id.empty_content_image;
      ImageView emptyContentImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentImage == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.empty_content_text;
      TranslatableCompatTextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title;
      View toolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind is always handed a view that
      // was found.
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbarWithTitle);

      // The root must be the LinearLayout of this layout; the unchecked cast throws
      // ClassCastException for any other view.
      return new UserCommunitiesBinding((LinearLayout) rootView, emptyContentImage, emptyContentRoot, emptyContentText, list, shimmerViewContainer, binding_toolbarWithTitle);
    }
    // Reached only through a break; the id becomes its full resource name, so a missing list view
    // gives a message ending in a name of the form package:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
