/*
 * Binds a filter section in a LinearLayout: a content list, a title, a see-all text, an
 * apply-filters text and a divider view. The class builds no views itself; bind takes an existing
 * view and resolves the five children in order. It either returns a binding holding all of them or
 * throws naming the first id it could not find.
 */
package torvefen.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;

public final class FiltersSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvApplyFilters;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View vDivider;

  private FiltersSectionBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView rvContent, @NonNull final TextView tvApplyFilters,
      @NonNull final TextView tvSeeAll, @NonNull final TextView tvTitle,
      @NonNull final View vDivider) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvApplyFilters = tvApplyFilters;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public static FiltersSectionBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.rvContent;
      final RecyclerView rvContent;
      rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = Id.tvApplyFilters;
      final TextView tvApplyFilters;
      tvApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFilters == null) {
        break missingId;
      }

      id = Id.tvSeeAll;
      final TextView tvSeeAll;
      tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = Id.tvTitle;
      final TextView tvTitle;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vDivider is searched last, so with both tvTitle and vDivider missing the error names
      // tvTitle.
      id = Id.vDivider;
      final View vDivider;
      vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type passes every lookup and
      // then fails with ClassCastException.
      return new FiltersSectionBinding((LinearLayout) rootView, rvContent, tvApplyFilters, tvSeeAll, tvTitle, vDivider);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
