/*
 * Binds the item_attribute_progress layout, one attribute row, to typed fields for its background
 * frame, icon, name, value text, circular indicator and horizontal progress bar. inflate creates
 * the views from the layout and passes the root to bind. bind finds all six child views by id and
 * builds the holder only when every one exists; otherwise it throws a NullPointerException naming
 * the missing id. Callers then set the row's contents through the public fields and place getRoot
 * in their layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.senegence.android.senedots.R;

/**
 * Holds one attribute progress row: icon, name, value, circular indicator and progress bar.
 */
public final class WidgetAttributeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout attrBackground;

  @NonNull
  public final ImageView attrIcon;

  @NonNull
  public final TextView attrName;

  @NonNull
  public final CircularProgressIndicator circleProgress;

  @NonNull
  public final ProgressBar customAttributeProgressBar;

  @NonNull
  public final TextView valueText;

  private WidgetAttributeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout attrBackground, @NonNull ImageView attrIcon, @NonNull TextView attrName, @NonNull CircularProgressIndicator circleProgress, @NonNull ProgressBar customAttributeProgressBar, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.attrBackground = attrBackground;
    this.attrIcon = attrIcon;
    this.attrName = attrName;
    this.circleProgress = circleProgress;
    this.customAttributeProgressBar = customAttributeProgressBar;
    this.valueText = valueText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAttributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_attribute_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAttributeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it was looking
    // for. The throw below therefore reports the first missing view in the order listed, and later
    // views are not checked.
    missingId: {
      id = R.id.attr_background;
      FrameLayout attrBackground = ViewBindings.findChildViewById(rootView, id);
      if (attrBackground == null) {
        break missingId;
      }

      id = R.id.attr_icon;
      ImageView attrIcon = ViewBindings.findChildViewById(rootView, id);
      if (attrIcon == null) {
        break missingId;
      }

      id = R.id.attr_name;
      TextView attrName = ViewBindings.findChildViewById(rootView, id);
      if (attrName == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircularProgressIndicator circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.custom_attribute_progress_bar;
      ProgressBar customAttributeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customAttributeProgressBar == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new WidgetAttributeBinding((ConstraintLayout) rootView, attrBackground, attrIcon, attrName, circleProgress, customAttributeProgressBar, valueText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
