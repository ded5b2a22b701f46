/*
 * Holds typed references to the views of one attribute row: an icon in its container, name and
 * title text, a progress bar with its value text, a divider, and a description WebView inside a
 * frame. The static bind looks up each child of a given root by resource ID, in a fixed order. It
 * either returns an instance with all ten references set or throws a NullPointerException naming
 * the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AttributeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView attrIcon;

  @NonNull
  public final RelativeLayout attrIconContainer;

  @NonNull
  public final TextView attrName;

  @NonNull
  public final ConstraintLayout attributeData;

  @NonNull
  public final ProgressBar customAttributeProgressBar;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null.
   */
  private AttributeBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView attrIcon,
      @NonNull RelativeLayout attrIconContainer, @NonNull TextView attrName,
      @NonNull ConstraintLayout attributeData, @NonNull ProgressBar customAttributeProgressBar,
      @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView,
      @NonNull View divider, @NonNull TextView progressValue, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.attrIcon = attrIcon;
    this.attrIconContainer = attrIconContainer;
    this.attrName = attrName;
    this.attributeData = attributeData;
    this.customAttributeProgressBar = customAttributeProgressBar;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.divider = divider;
    this.progressValue = progressValue;
    this.titleText = titleText;
  }

  @NonNull
  public static AttributeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // A null lookup breaks out of this labelled block and skips both the remaining lookups and the
    // return. Only a run where all ten lookups succeed reaches the return.
    missingId: {
      id = R.id.attr_icon;
      // findChildViewById searches below rootView for the ID and yields null when it is absent.
      // The result is cast to the declared type, so a view of another class under this ID fails
      // with ClassCastException instead.
      CircleImageView attrIcon = ViewBindings.findChildViewById(rootView, id);
      if (attrIcon == null) {
        break missingId;
      }

      id = R.id.attr_icon_container;
      RelativeLayout attrIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrIconContainer == null) {
        break missingId;
      }

      id = R.id.attr_name;
      TextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.attribute_data;
      ConstraintLayout attributeData = ViewBindings.findChildViewById(rootView, id);
      if (attributeData == null) {
        break missingId;
      }

      id = R.id.custom_attribute_progress_bar;
      ProgressBar customAttributeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customAttributeProgressBar == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AttributeBinding((ConstraintLayout) rootView, attrIcon, attrIconContainer,
          attrName, attributeData, customAttributeProgressBar, descriptionContainer,
          descriptionWebView, divider, progressValue, titleText);
    }
    // getResourceName gives the package:type/entry form, so a missing icon is reported with a name
    // ending in id/attr_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
