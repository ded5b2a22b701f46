/*
 * Gives typed access to the file download widget layout: a description container, a description
 * WebView, a title and a file list. The one-argument inflate forwards with no parent and no
 * attachment. The three-argument form inflates item_file_download_widget_layer and calls bind,
 * which looks up four required views in order and throws NullPointerException naming the first one
 * absent. Instances come only from bind, so each field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Holds a file download widget: title, description and file list.
 */
public final class FileDownloadWidgetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  /**
   * Held as found; no settings are applied to this WebView here, so any configuration has to
   * happen before content is loaded into it.
   */
  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final RecyclerView fileDownloadWidgetList;

  @NonNull
  public final TextView fileDownloadWidgetTitle;

  private FileDownloadWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView, @NonNull RecyclerView fileDownloadWidgetList, @NonNull TextView fileDownloadWidgetTitle) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.fileDownloadWidgetList = fileDownloadWidgetList;
    this.fileDownloadWidgetTitle = fileDownloadWidgetTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDownloadWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no layout parameters for the root, so its
    // layout_* attributes are ignored until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloadWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false so the inflater only borrows parent's layout parameters
    // and returns the widget root itself. Attaching is done explicitly below, and requesting it
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_file_download_widget_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloadWidgetBinding bind(@NonNull View rootView) {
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

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FileDownloadWidgetBinding((ConstraintLayout) rootView, descriptionContainer, descriptionWebView, fileDownloadWidgetList, fileDownloadWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
