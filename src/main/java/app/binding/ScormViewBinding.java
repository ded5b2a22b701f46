/*
 * Binds a screen built from layout_activity_scorm_view: an app bar with a toolbar and close icon,
 * a ShimmerFrameLayout loading screen, and a WebView held in the field videoView, all under a
 * LinearLayout root. inflate creates the tree and hands its root to bind. bind looks up five ids
 * in order and throws NullPointerException naming the first one missing, and getRoot returns that
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.senegence.android.senedots.R;

import viewutil.ViewFinder;

public final class ScormViewBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView closeIcon;

  public final ShimmerFrameLayout loadingScreen;

  public final Toolbar toolbar;

  public final WebView videoView;

  private ScormViewBinding(LinearLayout rootView, AppBarLayout appBarLayout,
      ImageView closeIcon, ShimmerFrameLayout loadingScreen,
      Toolbar toolbar, WebView videoView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeIcon = closeIcon;
    this.loadingScreen = loadingScreen;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScormViewBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static ScormViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. The addView below does that instead, and
    // only when requested.
    View root = inflater.inflate(R.layout.layout_activity_scorm_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, and with parent null this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScormViewBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChild(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = (ImageView) ViewFinder.findChild(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ShimmerFrameLayout loadingScreen = (ShimmerFrameLayout) ViewFinder.findChild(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChild(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_view;
      WebView videoView = (WebView) ViewFinder.findChild(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and this cast is checked only after all five lookups
      // pass.
      return new ScormViewBinding((LinearLayout) rootView, appBarLayout, closeIcon, loadingScreen,
          toolbar, videoView);
    }
    // For example, a layout lacking video_view passes four lookups, id holds R.id.video_view, and
    // its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
