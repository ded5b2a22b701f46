/*
 * Turns a view inflated from the ncenter layout into typed references for its fourteen child views
 * under a LinearLayout root. Both inflate overloads produce the root and call bind. bind looks up
 * every child in the same order as the fields are declared and either returns a fully populated
 * binding or throws, naming the first id it could not find. The binding holds references only; it
 * keeps no other state and attaches no listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.StickyRecyclerView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Binds the notification centre screen: the toolbar with its title, search, settings, filter and
 * mark-all actions, the notification list with its loading shimmer, and the empty state.
 */
public final class NCenterBinding {
  /**
   * Private and returned through getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView notificationsTitle;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final RelativeLayout filterIconContainer;

  /**
   * Typed as a plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View filterIconBackground;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final RelativeLayout buttonMarkAllAsRead;

  @NonNull
  public final TranslatableCompatTextView buttonMarkAllAsReadText;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final StickyRecyclerView notificationsList;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final TranslatableCompatTextView emptyText;

  @NonNull
  public final TranslatableCompatTextView clearFiltersButton;

  /**
   * Private, so bind is the only source of instances. bind calls it only after all fourteen
   * lookups have returned non-null.
   */
  private NCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView notificationsTitle,
      @NonNull ImageView buttonSearch,
      @NonNull ImageView settingsIcon,
      @NonNull RelativeLayout filterIconContainer,
      @NonNull View filterIconBackground,
      @NonNull ImageView filterButton,
      @NonNull RelativeLayout buttonMarkAllAsRead,
      @NonNull TranslatableCompatTextView buttonMarkAllAsReadText,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull StickyRecyclerView notificationsList,
      @NonNull RelativeLayout emptyContentRoot,
      @NonNull TranslatableCompatTextView emptyText,
      @NonNull TranslatableCompatTextView clearFiltersButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.notificationsTitle = notificationsTitle;
    this.buttonSearch = buttonSearch;
    this.settingsIcon = settingsIcon;
    this.filterIconContainer = filterIconContainer;
    this.filterIconBackground = filterIconBackground;
    this.filterButton = filterButton;
    this.buttonMarkAllAsRead = buttonMarkAllAsRead;
    this.buttonMarkAllAsReadText = buttonMarkAllAsReadText;
    this.shimmerViewContainer = shimmerViewContainer;
    this.notificationsList = notificationsList;
    this.emptyContentRoot = emptyContentRoot;
    this.emptyText = emptyText;
    this.clearFiltersButton = clearFiltersButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached screen root with no parent to derive layout parameters from.
   */
  @NonNull
  public static NCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the screen root and can be bound
    // directly. A given parent only sets its layout parameters.
    View root = inflater.inflate(R.layout.ncenter, parent, false);
    // Adds the root by hand when requested. A null parent with true here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NCenterBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it still identifies the view that was
    // not found.
    int id;
    // A null lookup breaks out of this labelled block. The block returns only after all fourteen
    // views are found, so the code after it runs only on failure.
    missingId: {
      // Because checks stop at the first failure, a layout missing both toolbar and
      // clear_filters_button reports only toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.notifications_title;
      TranslatableCompatTextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.button_search;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.filter_icon_container;
      RelativeLayout filterIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterIconContainer == null) {
        break missingId;
      }

      id = R.id.filter_icon_background;
      View filterIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterIconBackground == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.button_mark_all_as_read;
      RelativeLayout buttonMarkAllAsRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkAllAsRead == null) {
        break missingId;
      }

      id = R.id.button_mark_all_as_read_text;
      TranslatableCompatTextView buttonMarkAllAsReadText = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkAllAsReadText == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // The variable's declared type drives the generic lookup. A view under this id of another
      // class throws ClassCastException here instead of the missing-view error.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      StickyRecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TranslatableCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.clear_filters_button;
      TranslatableCompatTextView clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has succeeded. Another root
      // class throws ClassCastException.
      return new NCenterBinding((LinearLayout) rootView, toolbar, notificationsTitle, buttonSearch, settingsIcon, filterIconContainer, filterIconBackground, filterButton, buttonMarkAllAsRead, buttonMarkAllAsReadText, shimmerViewContainer, notificationsList, emptyContentRoot, emptyText, clearFiltersButton);
    }
    // Example: if every view up to notifications_list is found but empty_content_root is not, id
    // holds R.id.empty_content_root, and the message ends with a name of the form
    // package:id/empty_content_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
