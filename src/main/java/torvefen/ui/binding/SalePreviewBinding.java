/*
 * Binds a sale preview dialog whose ConstraintLayout root holds a next button, a progress bar, a
 * toolbar, and cancel and message texts. inflate creates the root detached from parent, adds it
 * when asked, and passes it to bind. bind resolves the five children in order and throws with the
 * resource name of the first absent one. It returns a binding whose getRoot gives back that same
 * root.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.evrinex.torvefen.uicomponents.TorveFenContainedButton;

import app.resources.Id;
import app.resources.Layout2;

public final class SalePreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorveFenContainedButton btnNext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  private SalePreviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TorveFenContainedButton btnNext, @NonNull final ProgressBar progressBar,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView tvCancel,
      @NonNull final TextView tvMessage) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; a true flag with a null parent fails at
   * addView.
   */
  @NonNull
  public static SalePreviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the layout's own root, which bind can cast,
    // rather than parent.
    final View root = inflater.inflate(Layout2.dialog_sale_script_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalePreviewBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.btnNext;
      final TorveFenContainedButton btnNext;
      btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Example: a layout with btnNext but without progressBar stops here with id equal to
      // Id.progressBar, and toolbar and the two texts are not searched.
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

      // All five lookups have succeeded by this point; the cast to ConstraintLayout is the last
      // check and throws ClassCastException for any other root type.
      return new SalePreviewBinding((ConstraintLayout) rootView, btnNext, progressBar, toolbar, tvCancel, tvMessage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
