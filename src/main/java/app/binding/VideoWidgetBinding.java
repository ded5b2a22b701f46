/*
 * Gives typed access to the item_widget_video layout: a ConstraintLayout root with a title
 * TextView, two FrameLayout containers and two WebView views. The one-argument inflate delegates
 * with no parent. The three-argument form inflates the layout detached, attaches it by hand on
 * request, and passes the new root to bind. bind finds the five children in order, throws an
 * exception naming the first one that is absent, and otherwise casts the root and builds the
 * holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Holds a video widget: title, description and the video web view.
 */
public final class VideoWidgetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final WebView videoWebView;

  private VideoWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView, @NonNull TextView title, @NonNull FrameLayout videoContainer, @NonNull WebView videoWebView) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.title = title;
    this.videoContainer = videoContainer;
    this.videoWebView = videoWebView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is returned unattached and without
   * layout parameters from any parent.
   */
  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false makes the returned view the layout's own root rather than
   * the parent, while the parent still supplies layout parameters. Passing true for attachToParent
   * needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break here on the first null, in the order description_container,
    // description_web_view, title, video_container, video_web_view. A layout that lacks both web
    // views reports description_web_view.
    missingId: {
      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_web_view;
      WebView videoWebView = ViewBindings.findChildViewById(rootView, id);
      if (videoWebView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new VideoWidgetBinding((ConstraintLayout) rootView, descriptionContainer, descriptionWebView, title, videoContainer, videoWebView);
    }
    // The resource name includes the package and the type, ending in id/ followed by the entry
    // name, for example id/video_web_view when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
