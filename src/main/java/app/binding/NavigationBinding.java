/*
 * Binds the navigation screen: a RecyclerView bottom bar, a FragmentContainerView and a
 * full-screen FrameLayout, under a ConstraintLayout root. inflate, with or without a parent,
 * creates layout_activity_navigation and passes it to bind. bind resolves the three ids in order
 * and throws on the first one absent. getRoot exposes the root so the caller can attach it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class NavigationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomBar;

  @NonNull
  public final FragmentContainerView evrinexNavigationParent;

  @NonNull
  public final FrameLayout webViewFullScreen;

  private NavigationBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bottomBar,
      @NonNull FragmentContainerView evrinexNavigationParent,
      @NonNull FrameLayout webViewFullScreen) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.evrinexNavigationParent = evrinexNavigationParent;
    this.webViewFullScreen = webViewFullScreen;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached only by the addView below, so asking to attach
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      RecyclerView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.evrinex_navigation_parent;
      FragmentContainerView evrinexNavigationParent = ViewBindings.findChildViewById(rootView, id);
      if (evrinexNavigationParent == null) {
        break missingId;
      }

      id = R.id.web_view_full_screen;
      FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewFullScreen == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all three lookups, so a wrong root type fails here
      // with ClassCastException, not with the missing-view message.
      return new NavigationBinding((ConstraintLayout) rootView, bottomBar,
          evrinexNavigationParent, webViewFullScreen);
    }
    // For example, if bottom_bar is found but evrinex_navigation_parent is not, id still holds
    // R.id.evrinex_navigation_parent. The message names that id, and web_view_full_screen is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
