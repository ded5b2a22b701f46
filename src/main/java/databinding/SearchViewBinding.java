/*
 * Binds the search field and its clear icon after the search_view layout has been inflated
 * directly into a caller-supplied parent. There is no parentless inflate. inflate adds the
 * layout's views to parent and runs bind on parent itself, so getRoot returns that parent rather
 * than a view from the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Binding of the search field layout, a merge layout inflated straight into its parent, which is
 * then the root.
 */
public final class SearchViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  private SearchViewBinding(@NonNull View rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with a named exception
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.search_view, parent);
    // The lookups scan every child of parent in order, so a view already in parent with the same
    // ID would be found ahead of the one just inflated.
    return bind(parent);
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // rootView is stored uncast, because here it is the caller's container, whose type this
      // binding does not fix.
      return new SearchViewBinding(rootView, etSearch, ivClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
