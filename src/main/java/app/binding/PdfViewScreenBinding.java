/*
 * Binds the views of a document-viewer screen layout, covering its app bar, toolbar, title,
 * loading shimmer, viewer view, bottom action menu and an included toast layout. inflate builds
 * the tree and passes its root to bind. bind resolves each child by id in a fixed order and wraps
 * the toast view in its own binding type. It builds the instance only when nothing is missing and
 * otherwise throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.bundleTorvoVia.view.ui.BottomActionMenu;
import com.senegence.android.senedots.R;

public final class PdfViewScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomActionMenu bottomActionBar;

  /**
   * A nested binding built from the included view with id internal_link_toast, not the view
   * itself.
   */
  @NonNull
  public final SwipeItemBinding internalLinkToast;

  @NonNull
  public final ShimmerFrameLayout loadingScreen;

  /**
   * Looked up under the id main_appbar, not app_bar_layout, so renaming the field does not change
   * the lookup and the id is what must exist in the layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after all seven children were found non-null.
   */
  private PdfViewScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomActionMenu bottomActionBar, @NonNull SwipeItemBinding internalLinkToast,
      @NonNull ShimmerFrameLayout loadingScreen, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView navigationTitle, @NonNull PDFView pdfViewer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.internalLinkToast = internalLinkToast;
    this.loadingScreen = loadingScreen;
    this.appBarLayout = appBarLayout;
    this.navigationTitle = navigationTitle;
    this.pdfViewer = pdfViewer;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays unattached.
   */
  @NonNull
  public static PdfViewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind
    // expects, and not the parent.
    View root = inflater.inflate(R.layout.layout_view_pdf_file_screen, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewScreenBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with that view's id still set.
    int id;
    // The first missing child ends the search. For example, if bottom_action_bar is found but
    // internal_link_toast is not, the message names internal_link_toast and the later views are
    // never searched.
    missingId: {
      id = R.id.bottom_action_bar;
      BottomActionMenu bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.internal_link_toast;
      View internalLinkToast = ViewBindings.findChildViewById(rootView, id);
      if (internalLinkToast == null) {
        break missingId;
      }
      // The toast binding is created immediately, before the remaining lookups, so it exists even
      // on calls that later throw.
      SwipeItemBinding binding_internalLinkToast = SwipeItemBinding.bind(internalLinkToast);

      id = R.id.loading_screen;
      ShimmerFrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.pdf_viewer;
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new PdfViewScreenBinding((ConstraintLayout) rootView, bottomActionBar,
          binding_internalLinkToast, loadingScreen, appBarLayout, navigationTitle, pdfViewer,
          toolbar);
    }
    // getResourceName turns the failing int id into a name such as "<package>:id/main_appbar" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
