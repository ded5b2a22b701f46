/*
 * Binds the reports list screen. The app bar holds a toolbar, a navigation title and a search
 * icon. The body holds a RecyclerView of reports, a shimmer loading placeholder, and an
 * empty-state container with its label. Only bind is provided, so the caller inflates the layout
 * and passes in its root. The ConstraintLayout root is kept in a private field. bind requires
 * every one of the eight children to be present, and throws, naming the first id in its sequence
 * that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;
import androidx.viewbinding.ViewBindings;

public final class ReportsListBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * The empty state, the shimmer placeholder and the list are all required at bind time, so the
   * layout must contain all three at once; which one is visible is left to whoever uses the
   * binding.
   */
  public final LinearLayout emptyStateContainer;

  public final TranslatableCompatTextView emptyStateLabel;

  public final TranslatableCompatTextView navigationTitle;

  public final RecyclerView reportsList;

  public final ImageView searchIcon;

  public final ShimmerFrameLayout shimmerViewContainer;

  public final Toolbar toolbar;

  private ReportsListBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      LinearLayout emptyStateContainer, TranslatableCompatTextView emptyStateLabel,
      TranslatableCompatTextView navigationTitle, RecyclerView reportsList, ImageView searchIcon,
      ShimmerFrameLayout shimmerViewContainer, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateLabel = emptyStateLabel;
    this.navigationTitle = navigationTitle;
    this.reportsList = reportsList;
    this.searchIcon = searchIcon;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
  }

  public static ReportsListBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; when several ids are missing,
      // the first one in this sequence is the one reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_label;
      TranslatableCompatTextView emptyStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLabel == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.reports_list;
      RecyclerView reportsList = ViewBindings.findChildViewById(rootView, id);
      if (reportsList == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // This must be an androidx.appcompat Toolbar; a platform android.widget.Toolbar in the
      // layout fails the implicit cast on this assignment with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws otherwise.
      return new ReportsListBinding((ConstraintLayout) rootView, appBarLayout, emptyStateContainer,
          emptyStateLabel, navigationTitle, reportsList, searchIcon, shimmerViewContainer, toolbar);
    }
    // id still holds the value from the lookup that broke out of the block, so the message names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
