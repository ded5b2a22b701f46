/*
 * Binds a dialog preview layout whose ConstraintLayout root holds a next button, a cancel text, a
 * toolbar, a progress bar, message and name texts, cover and play images, and two inner
 * containers. inflate builds the root without attaching it, adds it to the parent if asked, and
 * hands the root to bind. bind resolves ten children in a fixed order and throws on the first one
 * that is absent. The resulting object keeps the root for getRoot and exposes each child as a
 * final field.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.evrinex.torvefen.uicomponents.TorveFenContainedButton;

import app.resources.Id;
import app.resources.Layout2;

public final class DlSalePreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorveFenContainedButton btnNext;

  @NonNull
  public final LinearLayout dlRoot;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ShapeableImageView ivPlay;

  @NonNull
  public final ConstraintLayout llDLPreview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private DlSalePreviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TorveFenContainedButton btnNext, @NonNull final LinearLayout dlRoot,
      @NonNull final ShapeableImageView ivCover, @NonNull final ShapeableImageView ivPlay,
      @NonNull final ConstraintLayout llDLPreview, @NonNull final ProgressBar progressBar,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView tvCancel,
      @NonNull final TextView tvMessage, @NonNull final TextView tvName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dlRoot = dlRoot;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.llDLPreview = llDLPreview;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false and adding the view by hand means the inflated value is the
   * layout's own root, which bind needs for its ConstraintLayout cast; with true, LayoutInflater
   * would return the parent instead. parent may be null only when attachToParent is false, because
   * addView is called on it otherwise.
   */
  @NonNull
  public static DlSalePreviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is still passed so LayoutInflater can build the root's layout parameters from it,
    // even though the root is not attached here.
    final View root = inflater.inflate(Layout2.dialog_dl_sale_script_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlSalePreviewBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.btnNext;
      final TorveFenContainedButton btnNext;
      btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = Id.dlRoot;
      final LinearLayout dlRoot;
      dlRoot = ViewBindings.findChildViewById(rootView, id);
      if (dlRoot == null) {
        break missingId;
      }

      id = Id.ivCover;
      final ShapeableImageView ivCover;
      ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = Id.ivPlay;
      final ShapeableImageView ivPlay;
      ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // llDLPreview and dlRoot are located by id like the other children. Each lookup searches the
      // whole subtree under the root's children, so how deeply they are nested does not matter.
      id = Id.llDLPreview;
      final ConstraintLayout llDLPreview;
      llDLPreview = ViewBindings.findChildViewById(rootView, id);
      if (llDLPreview == null) {
        break missingId;
      }

      id = Id.progressBar;
      final ProgressBar progressBar;
      progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Id.toolbar;
      final MaterialToolbar toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Id.tvCancel;
      final TextView tvCancel;
      tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = Id.tvMessage;
      final TextView tvMessage;
      tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = Id.tvName;
      final TextView tvName;
      tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if only tvName is missing, the nine earlier lookups succeed, id ends at
      // Id.tvName, and no binding is created.
      return new DlSalePreviewBinding((ConstraintLayout) rootView, btnNext, dlRoot, ivCover, ivPlay, llDLPreview, progressBar, toolbar, tvCancel, tvMessage, tvName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
