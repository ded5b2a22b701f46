/*
 * Binds an inflated layout with a RelativeLayout root to typed final fields. The layout shows a
 * description in a WebView inside a FrameLayout, plus a RecyclerView with a title text and a
 * wrapper layout. bind looks up five children by id and stops at the first missing one with a
 * NullPointerException that names it. The root itself is also exposed, as rootLayout, by casting
 * it rather than looking it up.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class DescriptionBinding3 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  /**
   * The same object as the private rootView. It is the passed view cast to RelativeLayout, not a
   * child found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView fileDownloadWidgetList;

  @NonNull
  public final TextView fileDownloadWidgetTitle;

  @NonNull
  public final RelativeLayout wrapper;

  private DescriptionBinding3(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView fileDownloadWidgetList,
      @NonNull TextView fileDownloadWidgetTitle, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.rootLayout = rootLayout;
    this.fileDownloadWidgetList = fileDownloadWidgetList;
    this.fileDownloadWidgetTitle = fileDownloadWidgetTitle;
    this.wrapper = wrapper;
  }

  @NonNull
  public static DescriptionBinding3 bind(@NonNull View rootView) {
    int id;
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

      // The root is not searched for by id, because findChildViewById looks only beneath it. Since
      // this cast falls between lookups, a root of another type fails with ClassCastException only
      // once the first two children have been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.file_download_widget_list;
      RecyclerView fileDownloadWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadWidgetList == null) {
        break missingId;
      }

      id = R.id.file_download_widget_title;
      TextView fileDownloadWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadWidgetTitle == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both root fields refer to one object.
      return new DescriptionBinding3((RelativeLayout) rootView, descriptionContainer,
          descriptionWebView, rootLayout, fileDownloadWidgetList, fileDownloadWidgetTitle, wrapper);
    }
    // Converts the id that failed into its resource name, so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
