/*
 * Binds the Layout.fragment_sales_scripts_common layout, whose ConstraintLayout root holds a
 * recycler list, a toolbar, an image view, a LinearLayout, a TextView and an included loading
 * section. bind looks up each child in order, and for the loading section it wraps the found view
 * in a LoadingScriptsBinding rather than storing it raw. Any absent child stops bind with a
 * NullPointerException naming that id; otherwise all six references go to the private constructor.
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

import com.google.android.material.appbar.MaterialToolbar;

public final class SalesScriptsCommonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFolderEmpty;

  @NonNull
  public final LinearLayout llFolderEmpty;

  /**
   * This is a nested holder rather than a view; the ShimmerFrameLayout itself is reached through
   * loadingScripts.getRoot().
   */
  @NonNull
  public final LoadingScriptsBinding loadingScripts;

  @NonNull
  public final RecyclerView rvSalesScripts;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoItems;

  private SalesScriptsCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFolderEmpty, @NonNull LinearLayout llFolderEmpty,
      @NonNull LoadingScriptsBinding loadingScripts, @NonNull RecyclerView rvSalesScripts,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.ivFolderEmpty = ivFolderEmpty;
    this.llFolderEmpty = llFolderEmpty;
    this.loadingScripts = loadingScripts;
    this.rvSalesScripts = rvSalesScripts;
    this.toolbar = toolbar;
    this.tvNoItems = tvNoItems;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesScriptsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the returned holder's root has no parent and the caller
    // decides where to add it.
    View root = inflater.inflate(Layout.fragment_sales_scripts_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesScriptsCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The loading section is found as a plain View first, so that a missing id here goes through
      // this method's error path before LoadingScriptsBinding.bind sees it.
      id = Id.loadingScripts;
      View loadingScripts = ViewBindings.findChildViewById(rootView, id);
      if (loadingScripts == null) {
        break missingId;
      }
      // LoadingScriptsBinding.bind casts the view to ShimmerFrameLayout. A child of another type
      // therefore throws ClassCastException here, before rvSalesScripts, toolbar and tvNoItems are
      // checked.
      LoadingScriptsBinding binding_loadingScripts = LoadingScriptsBinding.bind(loadingScripts);

      id = Id.rvSalesScripts;
      RecyclerView rvSalesScripts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSalesScripts == null) {
        break missingId;
      }

      id = Id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Id.tvNoItems;
      TextView tvNoItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      return new SalesScriptsCommonBinding((ConstraintLayout) rootView, ivFolderEmpty,
          llFolderEmpty, binding_loadingScripts, rvSalesScripts, toolbar, tvNoItems);
    }
    // Only reached by a break, and id then still names the lookup that returned null. For example,
    // it is Id.toolbar if the first four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
