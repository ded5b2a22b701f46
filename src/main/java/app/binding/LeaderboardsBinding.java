/*
 * Binds the leaderboards screen under a ConstraintLayout root. It holds an app bar, a toolbar, a
 * navigation title, a leaderboards RecyclerView, a shimmer loader, an empty-state container with
 * image, title and subtitle, and three plain views named view3, view4 and view5. Both inflate
 * overloads end in bind, which resolves twelve children in a fixed order. The toolbar here is an
 * androidx Toolbar found directly, so no nested binding is created for it. A missing child ends
 * binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class LeaderboardsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final TranslatableCompatTextView emptySubtitle;

  @NonNull
  public final TranslatableCompatTextView emptyTitle;

  @NonNull
  public final RecyclerView leaderboardsList;

  @NonNull
  public final ShimmerFrameLayout loader;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private LeaderboardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView emptyImg,
      @NonNull ConstraintLayout emptyStateContainer,
      @NonNull TranslatableCompatTextView emptySubtitle,
      @NonNull TranslatableCompatTextView emptyTitle, @NonNull RecyclerView leaderboardsList,
      @NonNull ShimmerFrameLayout loader, @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull Toolbar toolbar, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyImg = emptyImg;
    this.emptyStateContainer = emptyStateContainer;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.leaderboardsList = leaderboardsList;
    this.loader = loader;
    this.navigationTitle = navigationTitle;
    this.toolbar = toolbar;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent layout parameters and addView
    // is never reached, so this overload can be used without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by inflate, so the view passed to
    // bind is always the inflated layout root.
    View root = inflater.inflate(R.layout.layout_leaderboards_screen, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer =
          (ConstraintLayout) ViewLookup.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.empty_subtitle;
      TranslatableCompatTextView emptySubtitle =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      // emptyTitle is resolved after emptySubtitle, so when both are missing the subtitle's id is
      // the one reported.
      id = R.id.empty_title;
      TranslatableCompatTextView emptyTitle =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.leaderboards_list;
      RecyclerView leaderboardsList = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (leaderboardsList == null) {
        break missingId;
      }

      id = R.id.loader;
      ShimmerFrameLayout loader = (ShimmerFrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is androidx.appcompat.widget.Toolbar, so the view under this id must be that class or
      // a subclass of it, not the framework android.widget.Toolbar.
      Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view3;
      // view3, view4 and view5 are read as plain Views with no cast, so any view type with these
      // ids is accepted, but each one is still required.
      View view3 = ViewLookup.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewLookup.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewLookup.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Thirteen constructor arguments are passed by position, so adding or reordering a view
      // means changing this call, the constructor and the fields together.
      return new LeaderboardsBinding((ConstraintLayout) rootView, appBarLayout, emptyImg,
          emptyStateContainer, emptySubtitle, emptyTitle, leaderboardsList, loader, navigationTitle,
          toolbar, view3, view4, view5);
    }
    // For example, if leaderboards_list is absent, id holds it here and loader through view5 are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
