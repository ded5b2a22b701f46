/*
 * Gives a labels section with a list, an edit action, an empty-state text and a title as typed
 * fields. inflate attaches the layout's content directly to the caller's parent and then binds
 * against that parent, so the parent itself becomes rootView. bind can also be called on its own
 * with any view that already holds those children. Each child is looked up in turn, and the first
 * one not found is reported by its resource name.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;
import app.resources.Layout2;

public final class ContactLabelsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView tvLabelsEdit;

  @NonNull
  public final TextView tvLabelsEmpty;

  @NonNull
  public final TextView tvLabelsTitle;

  private ContactLabelsBinding(@NonNull final View rootView, @NonNull final RecyclerView rvLabels,
      @NonNull final TextView tvLabelsEdit, @NonNull final TextView tvLabelsEmpty,
      @NonNull final TextView tvLabelsTitle) {
    this.rootView = rootView;
    this.rvLabels = rvLabels;
    this.tvLabelsEdit = tvLabelsEdit;
    this.tvLabelsEmpty = tvLabelsEmpty;
    this.tvLabelsTitle = tvLabelsTitle;
  }

  @NonNull
  public static ContactLabelsBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The parent is required because the inflated content is attached straight to it; without a
    // parent there would be no view to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(Layout2.layout_add_contact_labels, parent);
    // Binding the parent rather than a separate inflated root works because the lookup searches
    // the parent's children, which now include the newly attached views.
    return bind(parent);
  }

  @NonNull
  public static ContactLabelsBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.rvLabels;
      final RecyclerView rvLabels;
      rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = Id.tvLabelsEdit;
      final TextView tvLabelsEdit;
      tvLabelsEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelsEdit == null) {
        break missingId;
      }

      id = Id.tvLabelsEmpty;
      final TextView tvLabelsEmpty;
      tvLabelsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelsEmpty == null) {
        break missingId;
      }

      id = Id.tvLabelsTitle;
      final TextView tvLabelsTitle;
      tvLabelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelsTitle == null) {
        break missingId;
      }

      return new ContactLabelsBinding(rootView, rvLabels, tvLabelsEdit, tvLabelsEmpty, tvLabelsTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
