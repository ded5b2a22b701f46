/*
 * Holds typed references to the views of the commissions statements layout: an app bar, a file
 * list, a shimmer loading container, an included toolbar and a description text. inflate creates
 * the layout and hands its root to bind. bind finds each required view in a fixed order and either
 * builds the binding or stops at the first missing one. The included toolbar is wrapped in its own
 * ToolbarBinding, so its children are reached through toolbarWithTitle.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class CommissionsStatementsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  @NonNull
  public final TranslatableCompatTextView tvDescription;

  private CommissionsStatementsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvFiles,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ToolbarBinding toolbarWithTitle,
      @NonNull TranslatableCompatTextView tvDescription) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvFiles = rvFiles;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarWithTitle = toolbarWithTitle;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionsStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters, and
    // inflate then returns the inflated layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_fragment_commissions_statements, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionsStatementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer =
          (ShimmerFrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title;
      // The include is looked up as a plain View before it is bound, so its absence is reported
      // under this id before ToolbarBinding.bind runs.
      View toolbar_with_title = ViewLookup.findChildViewById(rootView, id);
      if (toolbar_with_title == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbar_with_title);

      id = R.id.tv_description;
      TranslatableCompatTextView tvDescription =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new CommissionsStatementsBinding((LinearLayout) rootView, appBarLayout, rvFiles,
          shimmerViewContainer, binding_toolbarWithTitle, tvDescription);
    }
    // Control reaches this point only through a break, so id holds the first id whose lookup
    // returned null. For example, if rv_files is absent, the message names rv_files and the
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
