/*
 * Binds the search_screen layout and exposes its back icon, search bar, clear button, shimmer
 * loader, result list and empty state as typed fields. The inflate overloads create the tree, and
 * bind finds ten children in a fixed order, throwing on the first one absent. The constructor
 * stores those ten views plus the root. It then fills eight further fields with references to the
 * same objects, so every name a screen uses resolves without an extra lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * The screen of one search result type: back icon, search bar with a clear button, the paged
 * results with their loader, and the empty state. The screens name some views differently; those
 * names are kept as further fields on the same views.
 */
public final class SearchScreenBinding {
  /**
   * Private so callers reach the root through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final RelativeLayout searchBarContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final FrameLayout clearButtonRoot;

  @NonNull
  public final ImageView clearIcon;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library that wraps the placeholder shown while
   * results load.
   */
  @NonNull
  public final ShimmerFrameLayout loader;

  /**
   * The paged result list. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final TranslatableCompatTextView emptyContentView;

  /**
   * The same view as searchIcon.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * The same view as searchIcon.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * The same view as searchIcon.
   */
  @NonNull
  public final ImageView iconSearch;

  /**
   * The same view as clearIcon.
   */
  @NonNull
  public final ImageView iconClear;

  /**
   * The same view as searchBarContainer.
   */
  @NonNull
  public final RelativeLayout searchBarBackground;

  /**
   * The same view as emptyContentView.
   */
  @NonNull
  public final TranslatableCompatTextView emptyState;

  /**
   * The same view as emptyContentView.
   */
  @NonNull
  public final TranslatableCompatTextView emptyView;

  /**
   * The same view as emptyContentView.
   */
  @NonNull
  public final TranslatableCompatTextView messageView;

  /**
   * Takes only the root and the ten views that bind found; the alias fields are derived from these
   * inside the body.
   */
  private SearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconHome,
      @NonNull RelativeLayout searchBarContainer,
      @NonNull ImageView searchIcon,
      @NonNull EditText searchBar,
      @NonNull FrameLayout clearButtonRoot,
      @NonNull ImageView clearIcon,
      @NonNull ShimmerFrameLayout loader,
      @NonNull RecyclerView searchResults,
      @NonNull RelativeLayout emptyContentRoot,
      @NonNull TranslatableCompatTextView emptyContentView) {
    this.rootView = rootView;
    this.iconHome = iconHome;
    this.searchBarContainer = searchBarContainer;
    this.searchIcon = searchIcon;
    this.searchBar = searchBar;
    this.clearButtonRoot = clearButtonRoot;
    this.clearIcon = clearIcon;
    this.loader = loader;
    this.searchResults = searchResults;
    this.emptyContentRoot = emptyContentRoot;
    this.emptyContentView = emptyContentView;
    // Each alias is a plain reference copy made after the primary fields. Setting a listener
    // through backIcon or iconSearch therefore acts on the same ImageView as searchIcon, and
    // search_screen needs no IDs for the alias names.
    this.backIcon = searchIcon;
    this.backButton = searchIcon;
    this.iconSearch = searchIcon;
    this.iconClear = clearIcon;
    this.searchBarBackground = searchBarContainer;
    this.emptyState = emptyContentView;
    this.emptyView = emptyContentView;
    this.messageView = emptyContentView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the new root itself. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. On a null result the break skips the return, and the throw below
    // reports the last ID tried.
    missingId: {
      // findChildViewById searches only below rootView, so the root's own ID is never matched. A
      // child of the wrong type throws ClassCastException instead of returning null.
      id = R.id.icon_home;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      RelativeLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.clear_button_root;
      FrameLayout clearButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonRoot == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.loader;
      ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.empty_content_view;
      TranslatableCompatTextView emptyContentView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new SearchScreenBinding((RelativeLayout) rootView, iconHome, searchBarContainer, searchIcon, searchBar, clearButtonRoot, clearIcon, loader, searchResults, emptyContentRoot, emptyContentView);
    }
    // Turns the failing numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
