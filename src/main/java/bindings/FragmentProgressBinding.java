/*
 * Binds the progress screen layout to typed fields for its widget list, loading shimmer and
 * toolbar container. Both inflate overloads inflate layout_fragment_progres and pass the root to
 * bind, which finds the three views in order before calling the private constructor. The first
 * missing view ends the lookup with a NullPointerException naming its id, so every field of a
 * returned binding is non-null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Holds the progress screen: its toolbar, the loading shimmer and the widget list.
 */
public final class FragmentProgressBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FrameLayout toolbarLayout;

  /**
   * Private so that a binding exists only after bind has found every view.
   */
  private FragmentProgressBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvProgress, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.rvProgress = rvProgress;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root and not the parent; the optional
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.layout_fragment_progres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the id being looked up when a break happens is still
    // known afterwards.
    int id;
    // Any null lookup breaks out of this block; falling past it means a required view is missing.
    missingId: {
      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only once rv_progress, shimmer_view_container and toolbar_layout were all found.
      return new FragmentProgressBinding((LinearLayout) rootView, rvProgress, shimmerViewContainer, toolbarLayout);
    }
    // For example, if shimmer_view_container is missing, id still holds
    // R.id.shimmer_view_container and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
