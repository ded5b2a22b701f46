/*
 * Gives typed access to the filter_sheet layout: a title, a close button, a search field with its
 * clear icon and container, the filter list and its container, and done and see-all buttons.
 * inflate builds the sheet and hands it to bind. bind resolves nine children in field order and
 * throws NullPointerException naming the first missing id. The binding holds references only; no
 * listeners, adapters or search handling are attached here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableTextButton;
import com.senegence.android.senedots.R;

/**
 * Holds the filter sheet: title, search, the filter list and the buttons.
 */
public final class FilterSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons must be TranslatableTextButton views in the layout, or the typed lookup
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final TranslatableTextButton buttonDone;

  @NonNull
  public final TranslatableTextButton buttonSeeAll;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final ImageView closeButton;

  /**
   * Looked up independently of recyclerView, each from rootView, so how these views are nested in
   * the layout does not affect the lookups.
   */
  @NonNull
  public final LinearLayout filtersContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A translatable edit text rather than a plain EditText; a layout using another class under
   * search fails binding.
   */
  @NonNull
  public final TranslatableCompatEditText search;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TranslatableCompatTextView title;

  private FilterSheetBinding(@NonNull LinearLayout rootView, @NonNull TranslatableTextButton buttonDone, @NonNull TranslatableTextButton buttonSeeAll, @NonNull ImageView clearSearchIcon, @NonNull ImageView closeButton, @NonNull LinearLayout filtersContainer, @NonNull RecyclerView recyclerView, @NonNull TranslatableCompatEditText search, @NonNull LinearLayout searchContainer, @NonNull TranslatableCompatTextView title) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonSeeAll = buttonSeeAll;
    this.clearSearchIcon = clearSearchIcon;
    this.closeButton = closeButton;
    this.filtersContainer = filtersContainer;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchContainer = searchContainer;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the sheet is inflated detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding below keeps the returned root equal to the
    // sheet itself; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order from button_done to title and stop at the first miss. For
      // example, a layout without search reports R.id.search even if title is also absent.
      id = R.id.button_done;
      TranslatableTextButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_see_all;
      TranslatableTextButton buttonSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAll == null) {
        break missingId;
      }

      id = R.id.clear_search_icon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filters_container;
      LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      TranslatableCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; every argument here has passed its null check.
      return new FilterSheetBinding((LinearLayout) rootView, buttonDone, buttonSeeAll, clearSearchIcon, closeButton, filtersContainer, recyclerView, search, searchContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
