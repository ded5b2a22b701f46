/*
 * Binds the views of the digital library page so a screen can drive them through final fields.
 * inflate builds the page layout and passes the root to bind, which finds each required child
 * below the root. For the included link toast, bind hands the found view to
 * InternalLinkToastBinding.bind and keeps that nested binding instead of the raw view. Only bind
 * reaches the private constructor, so every field is set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * The views of the digital library's root page: header with title, sort label, search and layout
 * toggle, the item list with its empty state and loading shimmers, and the internal link toast.
 */
public final class FragmentDigitalLibraryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RecyclerView digitalItemList;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final TranslatableCompatTextView emptyTitle;

  /**
   * Holds a nested binding, not a view. Its root is the child found under
   * R.id.internal_link_toast, and its own fields give access to the toast's views.
   */
  @NonNull
  public final InternalLinkToastBinding internalLinkToast;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerGrid;

  @NonNull
  public final TranslatableCompatTextView sortByText;

  @NonNull
  public final TranslatableCompatTextView titleText;

  @NonNull
  public final ImageView viewToggle;

  private FragmentDigitalLibraryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentContainer, @NonNull RecyclerView digitalItemList, @NonNull LinearLayout emptyRoot, @NonNull TranslatableCompatTextView emptyTitle, @NonNull InternalLinkToastBinding internalLinkToast, @NonNull ImageView searchButton, @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ShimmerFrameLayout shimmerViewContainerGrid, @NonNull TranslatableCompatTextView sortByText, @NonNull TranslatableCompatTextView titleText, @NonNull ImageView viewToggle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.digitalItemList = digitalItemList;
    this.emptyRoot = emptyRoot;
    this.emptyTitle = emptyTitle;
    this.internalLinkToast = internalLinkToast;
    this.searchButton = searchButton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainerGrid = shimmerViewContainerGrid;
    this.sortByText = sortByText;
    this.titleText = titleText;
    this.viewToggle = viewToggle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only lends layout params and the inflater
    // returns the page root, which bind needs. Attaching then happens by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_digital_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eleven required children in a fixed order. id always holds the ID being searched, so
   * the first null lookup breaks out with id naming it. For example, if empty_title is missing,
   * content_container, digital_item_list and empty_root succeed, and the exception reports the
   * full resource name of R.id.empty_title.
   */
  @NonNull
  public static FragmentDigitalLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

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

      id = R.id.empty_title;
      TranslatableCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.internal_link_toast;
      // Found as a plain View, since the nested binding, not this class, resolves the toast's
      // typed children.
      View internalLinkToast = ViewBindings.findChildViewById(rootView, id);
      if (internalLinkToast == null) {
        break missingId;
      }
      // Runs before search_button is looked up, so anything it raises for the toast's own layout
      // surfaces ahead of the later lookups here.
      InternalLinkToastBinding binding_internalLinkToast = InternalLinkToastBinding.bind(internalLinkToast);

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // Two separate shimmer containers are required, and bind fails unless both are present in
      // the layout.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_grid;
      ShimmerFrameLayout shimmerViewContainerGrid = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerGrid == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      TranslatableCompatTextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TranslatableCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_toggle;
      ImageView viewToggle = ViewBindings.findChildViewById(rootView, id);
      if (viewToggle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentDigitalLibraryBinding((RelativeLayout) rootView, contentContainer, digitalItemList, emptyRoot, emptyTitle, binding_internalLinkToast, searchButton, shimmerViewContainer, shimmerViewContainerGrid, sortByText, titleText, viewToggle);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
