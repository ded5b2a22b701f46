/*
 * Gives typed access to the views of the management screen. An instance comes either from inflate,
 * which builds the view tree from R.layout.layout_fragment_management, or from bind on a tree that
 * already exists. bind resolves each required child by ID, wraps the toolbar child in a
 * ToolbarBinding, and throws on the first ID it cannot find, so a returned instance always has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ChildViewLookup;

public final class ManagementFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout pendingPointsOption;

  @NonNull
  public final ImageView pendingPointsArrow;

  @NonNull
  public final TranslatableCompatTextView pendingPointsLabel;

  /**
   * Holds a nested binding built by ToolbarBinding.bind from the toolbar_with_title child, not the
   * view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  private ManagementFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout pendingPointsOption,
      @NonNull ImageView pendingPointsArrow,
      @NonNull TranslatableCompatTextView pendingPointsLabel,
      @NonNull ToolbarBinding toolbarWithTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.pendingPointsOption = pendingPointsOption;
    this.pendingPointsArrow = pendingPointsArrow;
    this.pendingPointsLabel = pendingPointsLabel;
    this.toolbarWithTitle = toolbarWithTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from
    // parent while still returning the layout's own root for bind. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_fragment_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagementFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup and breaks out on null, so id names the
    // first missing view. IDs are checked in alphabetical order: with app_bar_layout present and
    // pending_points_option absent, the error names pending_points_option.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ChildViewLookup.find(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.pending_points_option;
      RelativeLayout pendingPointsOption = (RelativeLayout) ChildViewLookup.find(rootView, id);
      if (pendingPointsOption == null) {
        break missingId;
      }

      id = R.id.pending_points_option_arrow;
      ImageView pendingPointsArrow = (ImageView) ChildViewLookup.find(rootView, id);
      if (pendingPointsArrow == null) {
        break missingId;
      }

      id = R.id.pending_points_option_label;
      TranslatableCompatTextView pendingPointsLabel =
          (TranslatableCompatTextView) ChildViewLookup.find(rootView, id);
      if (pendingPointsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title;
      View toolbarWithTitle = ChildViewLookup.find(rootView, id);
      if (toolbarWithTitle == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbarWithTitle);

      return new ManagementFragmentBinding((RelativeLayout) rootView, appBarLayout,
          pendingPointsOption, pendingPointsArrow, pendingPointsLabel, binding_toolbarWithTitle);
    }
    // Reached only through a break; getResourceName gives the ID's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
