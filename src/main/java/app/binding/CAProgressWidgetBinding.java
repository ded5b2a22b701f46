/*
 * Binds the item_widget_custom_attribute_progress layout, which has a ConstraintLayout root and
 * four required children: the attributes_list RecyclerView, the description_container FrameLayout,
 * the description_web_view WebView and the title_text TextView. inflate inflates without
 * attaching, adds the root to a parent only when attachToParent is true, and then binds. bind
 * looks up the children in that order and, at the first one missing, throws a NullPointerException
 * carrying that id's resource name.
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
 * Holds a custom attribute progress widget: title, description and attribute list.
 */
public final class CAProgressWidgetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attributesList;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final TextView titleText;

  private CAProgressWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView attributesList, @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.attributesList = attributesList;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CAProgressWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CAProgressWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, since the inflater would otherwise return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_widget_custom_attribute_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CAProgressWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view for the message
    // below.
    missingId: {
      id = R.id.attributes_list;
      RecyclerView attributesList = ViewBindings.findChildViewById(rootView, id);
      if (attributesList == null) {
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout for this cast.
      return new CAProgressWidgetBinding((ConstraintLayout) rootView, attributesList, descriptionContainer, descriptionWebView, titleText);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
