/*
 * Binds the views of a digital library folder layout, rooted at a RelativeLayout, either by
 * inflating that layout or by wrapping a root that is already inflated. Both inflate overloads end
 * in bind. bind looks up each required child by id in a fixed order and throws with the resource
 * name of the first one missing. Otherwise it returns an object whose final fields hold every
 * child. The internal link toast is exposed as a nested InternalLinkToastBinding made from its own
 * root view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class DigitalLibraryFolderBinding {
  /**
   * Returned by getRoot. Every child field was found beneath this view, because the lookups search
   * only its descendants.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView digitalItemList;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final ImageView internalLinkIcon;

  /**
   * A nested binding rather than a View. bind hands the view with id internal_link_toast to
   * InternalLinkToastBinding.bind and stores what it returns.
   */
  @NonNull
  public final InternalLinkToastBinding internalLinkToast;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final TranslatableCompatTextView noItemsTitle;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Two separate shimmer containers are found under their own ids, shimmer_view_container and
   * shimmer_view_container_grid, and bind requires both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerGrid;

  @NonNull
  public final ImageView sortByIcon;

  @NonNull
  public final TranslatableCompatTextView sortByText;

  @NonNull
  public final RelativeLayout sortContainer;

  @NonNull
  public final RelativeLayout subToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewType;

  private DigitalLibraryFolderBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView digitalItemList, @NonNull LinearLayout emptyRoot,
      @NonNull ImageView internalLinkIcon, @NonNull InternalLinkToastBinding internalLinkToast,
      @NonNull AppBarLayout mainAppbar, @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull TranslatableCompatTextView noItemsTitle, @NonNull ImageView searchIcon,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainerGrid, @NonNull ImageView sortByIcon,
      @NonNull TranslatableCompatTextView sortByText, @NonNull RelativeLayout sortContainer,
      @NonNull RelativeLayout subToolbar, @NonNull Toolbar toolbar, @NonNull ImageView viewType) {
    this.root = root;
    this.digitalItemList = digitalItemList;
    this.emptyRoot = emptyRoot;
    this.internalLinkIcon = internalLinkIcon;
    this.internalLinkToast = internalLinkToast;
    this.mainAppbar = mainAppbar;
    this.navigationTitle = navigationTitle;
    this.noItemsTitle = noItemsTitle;
    this.searchIcon = searchIcon;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainerGrid = shimmerViewContainerGrid;
    this.sortByIcon = sortByIcon;
    this.sortByText = sortByText;
    this.sortContainer = sortContainer;
    this.subToolbar = subToolbar;
    this.toolbar = toolbar;
    this.viewType = viewType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent. The inflated root is therefore not attached to anything, and the layout
   * params declared on it are not applied, so the caller must place getRoot() itself.
   */
  @NonNull
  public static DigitalLibraryFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view itself. This makes the inflater
   * return the layout root instead of the parent, so bind receives the right view. A non-null
   * parent still supplies layout params during inflation.
   */
  @NonNull
  public static DigitalLibraryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_digital_library_folder, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 16 ids in the order written below. The first absent view aborts the method, so at most
   * one missing id is reported per call.
   */
  @NonNull
  public static DigitalLibraryFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw after it. id is assigned
    // before each break, so it is definitely assigned on that path.
    missingId: {
      id = R.id.digital_item_list;
      RecyclerView digitalItemList = ViewBindings.findChildViewById(rootView, id);
      if (digitalItemList == null) {
        break missingId;
      }

      id = R.id.empty_root;
      LinearLayout emptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoot == null) {
        break missingId;
      }

      id = R.id.internal_link_icon;
      ImageView internalLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (internalLinkIcon == null) {
        break missingId;
      }

      id = R.id.internal_link_toast;
      View internalLinkToast = ViewBindings.findChildViewById(rootView, id);
      if (internalLinkToast == null) {
        break missingId;
      }
      // Built right after its lookup and before main_appbar is checked. An exception from
      // InternalLinkToastBinding.bind therefore ends bind before the remaining lookups run.
      InternalLinkToastBinding binding_internalLinkToast = InternalLinkToastBinding.bind(internalLinkToast);

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.no_items_title;
      TranslatableCompatTextView noItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noItemsTitle == null) {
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

      id = R.id.shimmer_view_container_grid;
      ShimmerFrameLayout shimmerViewContainerGrid = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerGrid == null) {
        break missingId;
      }

      id = R.id.sort_by_icon;
      ImageView sortByIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortByIcon == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      TranslatableCompatTextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      id = R.id.sort_container;
      RelativeLayout sortContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortContainer == null) {
        break missingId;
      }

      id = R.id.sub_toolbar;
      RelativeLayout subToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_type;
      ImageView viewType = ViewBindings.findChildViewById(rootView, id);
      if (viewType == null) {
        break missingId;
      }

      // The cast happens before the constructor runs. A root that is not a RelativeLayout raises
      // ClassCastException even after all children were found.
      return new DigitalLibraryFolderBinding((RelativeLayout) rootView, digitalItemList, emptyRoot,
          internalLinkIcon, binding_internalLinkToast, mainAppbar, navigationTitle, noItemsTitle,
          searchIcon, shimmerViewContainer, shimmerViewContainerGrid, sortByIcon, sortByText,
          sortContainer, subToolbar, toolbar, viewType);
    }
    // Reached only through a break, with id holding the first missing lookup. Example: if toolbar
    // and view_type are both absent, toolbar is checked first, so the message names the toolbar id
    // in the package:id/toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
