/*
 * Inflates or binds a video screen layout rooted in a RelativeLayout. It exposes a shimmer loading
 * overlay, the WebView that shows the video, and a FrameLayout for full-screen content. Both
 * inflate overloads end in bind, which checks the three children by id and throws naming the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

public final class VideoViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loadingScreen;

  @NonNull
  public final WebView videoView;

  @NonNull
  public final FrameLayout webViewFullScreen;

  private VideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout loadingScreen, @NonNull WebView videoView,
      @NonNull FrameLayout webViewFullScreen) {
    this.rootView = rootView;
    this.loadingScreen = loadingScreen;
    this.videoView = videoView;
    this.webViewFullScreen = webViewFullScreen;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own root rather
    // than parent. A given parent still supplies its LayoutParams type.
    View root = inflater.inflate(R.layout.layout_activity_video_view, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      id = R.id.loading_screen;
      ShimmerFrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.video_view;
      WebView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.web_view_full_screen;
      FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewFullScreen == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails here with ClassCastException.
      return new VideoViewBinding((RelativeLayout) rootView, loadingScreen, videoView,
          webViewFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
