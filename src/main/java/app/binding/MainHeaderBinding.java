/*
 * Binds a header whose root is an AppBarLayout holding a collapsing toolbar, a ShimmerFrameLayout
 * and an included profile avatar layout. bind looks up the avatar layout first and wraps it with
 * ProfileAvatarBinding.bind, then finds the collapsing toolbar and shimmer views. It throws a
 * NullPointerException naming the first ID not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.senegence.android.senedots.R;

public final class MainHeaderBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ProfileAvatarBinding defaultViewHeader;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final ShimmerFrameLayout shimmerViewHeader;

  private MainHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull ProfileAvatarBinding defaultViewHeader, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull ShimmerFrameLayout shimmerViewHeader) {
    this.rootView = rootView;
    this.defaultViewHeader = defaultViewHeader;
    this.appBarLayout = appBarLayout;
    this.mainCollapsing = mainCollapsing;
    this.shimmerViewHeader = shimmerViewHeader;
  }

  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_view_header;
      View defaultViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (defaultViewHeader == null) {
        break missingId;
      }
      // The avatar subtree is bound by ProfileAvatarBinding.bind before the other lookups, so that
      // binding runs even when a later lookup below fails.
      ProfileAvatarBinding binding_defaultViewHeader = ProfileAvatarBinding.bind(defaultViewHeader);

      // The root doubles as the appBarLayout field, so both fields hold the same object. A root of
      // another type throws ClassCastException here, before the remaining lookups.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.shimmer_view_header;
      ShimmerFrameLayout shimmerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewHeader == null) {
        break missingId;
      }

      return new MainHeaderBinding((AppBarLayout) rootView, binding_defaultViewHeader, appBarLayout,
          mainCollapsing, shimmerViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
