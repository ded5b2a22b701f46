/*
 * Inflates layout_fragment_comunity_widgets and binds its two required children, a RecyclerView
 * and a ShimmerFrameLayout, under a FrameLayout root. The one-argument inflate delegates to the
 * three-argument form, which inflates and then hands the root to bind. bind either returns a
 * binding with both children or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Holds the widgets page of a community: the widget list and its shimmer placeholder.
 */
public final class CommunityWidgetsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvWidgets;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private CommunityWidgetsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvWidgets, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.rvWidgets = rvWidgets;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. The caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it only generates layout params. Adding
    // is done manually below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_comunity_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityWidgetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_widgets is checked before shimmer_view_container, so if both are missing the message
      // names rv_widgets.
      id = R.id.rv_widgets;
      RecyclerView rvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgets == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the inflated or supplied root is
      // not a FrameLayout.
      return new CommunityWidgetsBinding((FrameLayout) rootView, rvWidgets, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
