/*
 * Binds the views of one HTML widget row, which holds two WebViews, one for the description and
 * one for the content. inflate builds item_widget_company_demo and passes its root to bind, which
 * finds each required child below the root. Only bind calls the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Holds an HTML widget: title, description and the content shown from the content button.
 */
public final class HtmlBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentButton;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final TextView title;

  private HtmlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView contentButton, @NonNull WebView contentWebView, @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentButton = contentButton;
    this.contentWebView = contentWebView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent only lends layout params and the inflater returns the
   * widget root. addView then attaches it and needs a non-null parent.
   */
  @NonNull
  public static HtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_company_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five children in a fixed order, keeping the searched ID in id so the first null
   * lookup breaks out with it. For example, without description_web_view the first three lookups
   * succeed and the message reports R.id.description_web_view by its full resource name.
   */
  @NonNull
  public static HtmlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_button;
      ImageView contentButton = ViewBindings.findChildViewById(rootView, id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.content_web_view;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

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

      // Cast only after all lookups pass; a root other than a ConstraintLayout throws
      // ClassCastException here.
      return new HtmlBinding((ConstraintLayout) rootView, contentButton, contentWebView, descriptionContainer, descriptionWebView, title);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
