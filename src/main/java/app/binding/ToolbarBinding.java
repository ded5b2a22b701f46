/*
 * Gives typed access to twelve views below a LinearLayout root: five ImageView buttons and icons,
 * four TranslatableCompatTextView titles, two Toolbar views, and a container typed only as View.
 * bind searches for them in a fixed order, stops at the first absent ID, and names it in the
 * exception, so the bound layout must declare all twelve. The root is cast and the holder built
 * only after every lookup succeeds. There is no inflate method, so callers pass a root inflated
 * elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds the views of the included toolbar layout: the toolbar itself, its navigation, back and
 * search icons and its title views.
 */
public final class ToolbarBinding {
  /**
   * Private and reached through getRoot. This is the LinearLayout itself, not either of the
   * Toolbar fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView goToSearch;

  @NonNull
  public final ImageView navigationButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final TranslatableCompatTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so any view class that carries the toolbar_container ID satisfies bind.
   * Callers that need a narrower type must cast.
   */
  @NonNull
  public final View toolbarContainer;

  /**
   * toolbar and toolbarRoot are both Toolbar views found under different IDs. Because the search
   * covers only descendants, neither of them can be the root.
   */
  @NonNull
  public final Toolbar toolbarRoot;

  @NonNull
  public final TranslatableCompatTextView toolbarTextView;

  @NonNull
  public final TranslatableCompatTextView toolbarTitle;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView goToSearch, @NonNull ImageView navigationButton,
      @NonNull ImageView searchButton, @NonNull ImageView searchIcon,
      @NonNull TranslatableCompatTextView title, @NonNull TranslatableCompatTextView titleView,
      @NonNull Toolbar toolbar, @NonNull View toolbarContainer, @NonNull Toolbar toolbarRoot,
      @NonNull TranslatableCompatTextView toolbarTextView,
      @NonNull TranslatableCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.goToSearch = goToSearch;
    this.navigationButton = navigationButton;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
    this.title = title;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarRoot = toolbarRoot;
    this.toolbarTextView = toolbarTextView;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups break to the same throw, and the first absent ID in the order below is
    // the one reported. For example, a layout lacking both title_view and toolbar_title reports
    // title_view.
    missingId: {
      // If the root is not a ViewGroup, this first search already returns null, so back_button is
      // named no matter what the root holds.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.go_to_search;
      ImageView goToSearch = ViewBindings.findChildViewById(rootView, id);
      if (goToSearch == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      ImageView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      TranslatableCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic return type is checked only on assignment. A view with the ID toolbar that is
      // not a Toolbar fails with ClassCastException here, not with the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_root;
      Toolbar toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      id = R.id.toolbar_text_view;
      TranslatableCompatTextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TranslatableCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views are present. A root other than a LinearLayout throws
      // ClassCastException here.
      return new ToolbarBinding((LinearLayout) rootView, backButton, goToSearch, navigationButton,
          searchButton, searchIcon, title, titleView, toolbar, toolbarContainer, toolbarRoot,
          toolbarTextView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
