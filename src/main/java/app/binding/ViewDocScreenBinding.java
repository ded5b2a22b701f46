/*
 * Binds a document viewing screen. It holds an app bar with a toolbar and navigation title, a
 * WebView for the document, a FrameLayout under the web_view_full_screen id, a custom
 * BottomActionMenu, and an included toast layout bound through SwipeItemBinding. inflate builds
 * the layout detached, optionally attaches it, and calls bind. bind checks the ids in order and
 * throws, naming the first one missing. The one-argument inflate uses no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.bundleTorvoVia.view.ui.BottomActionMenu;
import com.senegence.android.senedots.R;
import androidx.viewbinding.ViewBindings;

public final class ViewDocScreenBinding {
  private final ConstraintLayout rootView;

  public final BottomActionMenu bottomActionBar;

  /**
   * Stored as the nested binding rather than as the raw view, so callers reach the included
   * layout's children through it.
   */
  public final SwipeItemBinding internalLinkToast;

  public final AppBarLayout mainAppbar;

  public final TextView navigationTitle;

  public final Toolbar toolbar;

  public final FrameLayout webViewFullScreen;

  public final WebView webdocDescription;

  private ViewDocScreenBinding(ConstraintLayout rootView, BottomActionMenu bottomActionBar,
      SwipeItemBinding internalLinkToast, AppBarLayout mainAppbar, TextView navigationTitle,
      Toolbar toolbar, FrameLayout webViewFullScreen, WebView webdocDescription) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.internalLinkToast = internalLinkToast;
    this.mainAppbar = mainAppbar;
    this.navigationTitle = navigationTitle;
    this.toolbar = toolbar;
    this.webViewFullScreen = webViewFullScreen;
    this.webdocDescription = webdocDescription;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, addView is skipped and the root gets no layout
   * params from a parent.
   */
  public static ViewDocScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDocScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_doc_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDocScreenBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_action_bar;
      BottomActionMenu bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.internal_link_toast;
      // Fetched as a plain View because it is the root of an included layout;
      // SwipeItemBinding.bind resolves its children below.
      View internalLinkToast = ViewBindings.findChildViewById(rootView, id);
      if (internalLinkToast == null) {
        break missingId;
      }
      // This nested bind runs before main_appbar is looked up, so any failure inside the include
      // occurs before the remaining ids are checked.
      SwipeItemBinding binding_internalLinkToast = SwipeItemBinding.bind(internalLinkToast);

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_full_screen;
      FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewFullScreen == null) {
        break missingId;
      }

      id = R.id.webdoc_description;
      // The layout must contain a WebView, or a subclass of it, under this id; any other class
      // throws ClassCastException on assignment.
      WebView webdocDescription = ViewBindings.findChildViewById(rootView, id);
      if (webdocDescription == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ViewDocScreenBinding((ConstraintLayout) rootView, bottomActionBar,
          binding_internalLinkToast, mainAppbar, navigationTitle, toolbar, webViewFullScreen,
          webdocDescription);
    }
    // id holds the last id assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
