/*
 * Wraps an already inflated menu layout so its app bar, logo, menu list and toolbar can be used as
 * typed fields. bind looks each one up by id and throws a NullPointerException naming the first
 * one it cannot find. The root is used directly as the container field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.senegence.android.senedots.R;

public final class NavigationMenuBinding {
  /**
   * Holds the same object as the public container field below, since bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RecyclerView menuList;

  /**
   * Not looked up by id; it is the root view passed to bind, cast to LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final Toolbar toolbar;

  private NavigationMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView logoImage,
      @NonNull RecyclerView menuList, @NonNull LinearLayoutCompat container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.logoImage = logoImage;
    this.menuList = menuList;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Takes a view that is already inflated; this class offers no way to inflate the layout itself.
   */
  @NonNull
  public static NavigationMenuBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still set.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // The cast runs before the toolbar lookup, so a root of another type throws
      // ClassCastException even when the toolbar is missing.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new NavigationMenuBinding((LinearLayoutCompat) rootView, appBarLayout, logoImage,
          menuList, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
