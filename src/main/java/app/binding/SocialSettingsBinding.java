/*
 * Gives typed access to the views of the social settings layout, including two shimmer containers,
 * the options RecyclerView and a plain Toolbar. Both inflate overloads build the tree from
 * R.layout.layout_activity_social_settings and pass its root to bind. bind looks up six required
 * children by ID and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ChildViewLookup;

public final class SocialSettingsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView socialOptionsList;

  @NonNull
  public final Toolbar toolbar;

  private SocialSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout disabledScreen, @NonNull AppBarLayout appBar,
      @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView socialOptionsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.disabledScreen = disabledScreen;
    this.appBar = appBar;
    this.navigationTitle = navigationTitle;
    this.shimmerViewContainer = shimmerViewContainer;
    this.socialOptionsList = socialOptionsList;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the inflater return the layout root itself, using
    // parent only for layout params. The manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_social_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to the error path with id still holding the ID
    // that failed. Lookups run in alphabetical ID order, so disabled_screen is reported before
    // main_appbar if both are absent.
    missingId: {
      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = (ShimmerFrameLayout) ChildViewLookup.find(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      // Bound to the main_appbar ID even though the field is named appBar.
      AppBarLayout appBar = (AppBarLayout) ChildViewLookup.find(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ChildViewLookup.find(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.social_options_list;
      RecyclerView socialOptionsList = (RecyclerView) ChildViewLookup.find(rootView, id);
      if (socialOptionsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ChildViewLookup.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so a missing child
      // is reported before a wrong root type would raise ClassCastException.
      return new SocialSettingsBinding((RelativeLayout) rootView, disabledScreen, appBar,
          navigationTitle, shimmerViewContainer, socialOptionsList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
