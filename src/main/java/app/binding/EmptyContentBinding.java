/*
 * Gives callers typed, non-null references to one list screen's views: an empty-state image, its
 * RelativeLayout container, a title, the RecyclerView and a shimmer view, all under a
 * ConstraintLayout root. inflate builds the tree from layout_fragment_community_list and hands it
 * to bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent. The fields are set once in the private constructor, so inflate and bind are the only
 * ways to obtain an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class EmptyContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyContentImage;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final TranslatableCompatTextView emptyContentTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private EmptyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyContentImage, @NonNull RelativeLayout emptyContentRoot,
      @NonNull TranslatableCompatTextView emptyContentTitle, @NonNull RecyclerView list,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.emptyContentImage = emptyContentImage;
    this.emptyContentRoot = emptyContentRoot;
    this.emptyContentTitle = emptyContentTitle;
    this.list = list;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and parent only supplies layout parameters. The
    // addView below attaches it, and only when asked to, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fragment_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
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

      id = R.id.empty_content_title;
      TranslatableCompatTextView emptyContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Because it runs after all five lookups, a layout
      // with a different root type fails here with ClassCastException rather than with the
      // missing-view message.
      return new EmptyContentBinding((ConstraintLayout) rootView, emptyContentImage,
          emptyContentRoot, emptyContentTitle, list, shimmerView);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null, and
    // getResourceName turns it into a readable name. For example, if empty_content_title is
    // absent, the image and root lookups have already passed and the message names
    // empty_content_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
