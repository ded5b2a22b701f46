/*
 * Binds a description section made of a title, an attributes RecyclerView, a divider, and a
 * WebView alongside a FrameLayout container, all under a ConstraintLayout root. bind looks up the
 * five required children in order. It stops at the first lookup that gives null and throws a
 * NullPointerException carrying that view's resource name. Since bind is the only factory, callers
 * pass in a view they have inflated or included themselves.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class DescriptionBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attributesList;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  private DescriptionBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attributesList, @NonNull FrameLayout descriptionContainer,
      @NonNull WebView descriptionWebView, @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.attributesList = attributesList;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  public static DescriptionBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.attributes_list;
      RecyclerView attributesList = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (attributesList == null) {
        break missingId;
      }

      id = R.id.description_container;
      FrameLayout descriptionContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = (WebView) ViewLookup.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is read as a plain View with no cast, so any view type carrying this id is
      // accepted.
      View divider = ViewLookup.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a wrong root
      // type shows up as ClassCastException only when no child is missing.
      return new DescriptionBinding2((ConstraintLayout) rootView, attributesList,
          descriptionContainer, descriptionWebView, divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
