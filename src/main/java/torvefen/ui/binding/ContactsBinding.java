/*
 * Binds the contacts screen: a filter chip group with label and type chips, a horizontal tags
 * container, a search view, the contact list, and two placeholder sections that are bound by their
 * own binding classes. bind walks the ids in a fixed order. For each placeholder it finds the
 * plain View and passes it to the nested binding's bind, so their inner children are checked
 * before the walk moves on. Any id missing at this level ends the walk with an exception naming
 * it. The finished binding keeps the nested bindings rather than the raw placeholder views.
 */
package torvefen.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evrinex.torvefen.uicomponents.TorveFenChip;
import com.evrinex.torvefen.uicomponents.TorveFenSearchView;

import app.resources.Id;

public final class ContactsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chFilters;

  @NonNull
  public final TorveFenChip chipLabel;

  @NonNull
  public final TorveFenChip chipType;

  /**
   * Binding of the included shimmer placeholder, made from the view found under
   * Id.loadingContacts; its own children are reached through this object.
   */
  @NonNull
  public final ShimmerPlaceholderBinding loadingContacts;

  @NonNull
  public final FiltersLoaderBinding loadingFilters;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TorveFenSearchView searchView;

  @NonNull
  public final HorizontalScrollView tagsContainer;

  private ContactsBinding(@NonNull final LinearLayout rootView,
      @NonNull final ChipGroup chFilters, @NonNull final TorveFenChip chipLabel,
      @NonNull final TorveFenChip chipType, @NonNull final ShimmerPlaceholderBinding loadingContacts,
      @NonNull final FiltersLoaderBinding loadingFilters,
      @NonNull final RecyclerView rvContacts, @NonNull final TorveFenSearchView searchView,
      @NonNull final HorizontalScrollView tagsContainer) {
    this.rootView = rootView;
    this.chFilters = chFilters;
    this.chipLabel = chipLabel;
    this.chipType = chipType;
    this.loadingContacts = loadingContacts;
    this.loadingFilters = loadingFilters;
    this.rvContacts = rvContacts;
    this.searchView = searchView;
    this.tagsContainer = tagsContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.chFilters;
      final ChipGroup chFilters;
      chFilters = ViewBindings.findChildViewById(rootView, id);
      if (chFilters == null) {
        break missingId;
      }

      id = Id.chipLabel;
      final TorveFenChip chipLabel;
      chipLabel = ViewBindings.findChildViewById(rootView, id);
      if (chipLabel == null) {
        break missingId;
      }

      id = Id.chipType;
      final TorveFenChip chipType;
      chipType = ViewBindings.findChildViewById(rootView, id);
      if (chipType == null) {
        break missingId;
      }

      id = Id.loadingContacts;
      // Found as a plain View because only the nested binding needs a specific type. Nothing here
      // catches, so an exception from the nested bind leaves this method as it is.
      final View loadingContacts;
      loadingContacts = ViewBindings.findChildViewById(rootView, id);
      if (loadingContacts == null) {
        break missingId;
      }
      final ShimmerPlaceholderBinding binding_loadingContacts = ShimmerPlaceholderBinding.bind(loadingContacts);

      id = Id.loadingFilters;
      final View loadingFilters;
      loadingFilters = ViewBindings.findChildViewById(rootView, id);
      if (loadingFilters == null) {
        break missingId;
      }
      // Built before rvContacts is searched, so a fault inside the filters placeholder is raised
      // even when later ids are also missing.
      final FiltersLoaderBinding binding_loadingFilters = FiltersLoaderBinding.bind(loadingFilters);

      id = Id.rvContacts;
      final RecyclerView rvContacts;
      rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = Id.searchView;
      final TorveFenSearchView searchView;
      searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = Id.tagsContainer;
      final HorizontalScrollView tagsContainer;
      tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup and both nested binds have
      // succeeded.
      return new ContactsBinding((LinearLayout) rootView, chFilters, chipLabel, chipType, binding_loadingContacts, binding_loadingFilters, rvContacts, searchView, tagsContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
