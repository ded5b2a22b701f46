/*
 * Resolves the children of a ConstraintLayout root into seven typed references: a contained
 * button, a search view, an image view, a LinearLayout, a recycler list, a TextView, and an
 * included loading section wrapped in its own LoadingScriptsBinding. inflate and bind share a
 * single path, since inflate ends by calling bind on the new root. bind checks each id in the
 * order of the fields and throws on the first one absent, so callers never see a partly filled
 * holder.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;
import resources.Layout;

import com.evrinex.torvefen.uicomponents.TorveFenContainedButton;
import com.evrinex.torvefen.uicomponents.TorveFenSearchView;

/**
 * A view binding class for the layout file fragment_sales_scripts_root.
 */
public final class SalesScriptsRootBinding {
  /**
   * Typed as ConstraintLayout by the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorveFenContainedButton btnNext;

  @NonNull
  public final TorveFenSearchView cvSearch;

  @NonNull
  public final AppCompatImageView ivFolderEmpty;

  @NonNull
  public final LinearLayout llFolderEmpty;

  /**
   * Unlike the other fields, this is a binding object; its getRoot() gives the ShimmerFrameLayout
   * found under Id.loadingScripts.
   */
  @NonNull
  public final LoadingScriptsBinding loadingScripts;

  @NonNull
  public final RecyclerView rvSalesScripts;

  @NonNull
  public final TextView tvNoItems;

  private SalesScriptsRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorveFenContainedButton btnNext, @NonNull TorveFenSearchView cvSearch,
      @NonNull AppCompatImageView ivFolderEmpty, @NonNull LinearLayout llFolderEmpty,
      @NonNull LoadingScriptsBinding loadingScripts, @NonNull RecyclerView rvSalesScripts,
      @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvSearch = cvSearch;
    this.ivFolderEmpty = ivFolderEmpty;
    this.llFolderEmpty = llFolderEmpty;
    this.loadingScripts = loadingScripts;
    this.rvSalesScripts = rvSalesScripts;
    this.tvNoItems = tvNoItems;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesScriptsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails at addView, since checking for null
    // is left to the caller.
    View root = inflater.inflate(Layout.fragment_sales_scripts_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesScriptsRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnNext comes first, so a view passed in without any of these children is reported as
      // missing btnNext.
      id = Id.btnNext;
      TorveFenContainedButton btnNext = (TorveFenContainedButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = Id.cvSearch;
      TorveFenSearchView cvSearch = (TorveFenSearchView) ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = Id.ivFolderEmpty;
      AppCompatImageView ivFolderEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFolderEmpty == null) {
        break missingId;
      }

      id = Id.llFolderEmpty;
      LinearLayout llFolderEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFolderEmpty == null) {
        break missingId;
      }

      id = Id.loadingScripts;
      View loadingScripts = ViewBindings.findChildViewById(rootView, id);
      // A missing loading section is reported by name through the common error path. Only after it
      // is found does the nested bind run and require the ShimmerFrameLayout type.
      if (loadingScripts == null) {
        break missingId;
      }
      LoadingScriptsBinding binding_loadingScripts = LoadingScriptsBinding.bind(loadingScripts);

      id = Id.rvSalesScripts;
      RecyclerView rvSalesScripts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSalesScripts == null) {
        break missingId;
      }

      id = Id.tvNoItems;
      TextView tvNoItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      return new SalesScriptsRootBinding((ConstraintLayout) rootView, btnNext, cvSearch,
          ivFolderEmpty, llFolderEmpty, binding_loadingScripts, rvSalesScripts, tvNoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat to the resource name of the first id not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
