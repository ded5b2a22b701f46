/*
 * Wraps the item_widget_custom_attribute_leaders layout so its fifteen child views are reachable
 * as typed fields. inflate inflates that layout and hands the root to bind, and bind can also wrap
 * a root inflated elsewhere. bind looks up each ID in a fixed order and builds the instance only
 * when every view is found. Otherwise it throws an exception naming the first ID it could not
 * find. The root must be a LinearLayout, since bind casts it at the end.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds a custom attribute leaders widget: value and goal, icon, and the collapsible participants list.
 */
public final class LeadersWidgetBinding {
  /**
   * The root passed to bind, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Uses the same description_container and description_web_view IDs as the task progress widget
   * binding. Each bind searches only below its own root, so the two layouts do not collide.
   */
  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final FrameLayout iconBackground;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final TextView moreLabel;

  @NonNull
  public final ImageView overflowIndicator;

  @NonNull
  public final RecyclerView participantsList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TranslatableCompatTextView showParticipantsText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed LinearLayout rather than a button class, so only ViewGroup and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout toggleButton;

  @NonNull
  public final LinearLayout valueContainer;

  @NonNull
  public final TextView valueText;

  private LeadersWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon, @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView, @NonNull FrameLayout iconBackground, @NonNull ImageView iconImage, @NonNull LinearLayout moreContainer, @NonNull TextView moreLabel, @NonNull ImageView overflowIndicator, @NonNull RecyclerView participantsList, @NonNull ProgressBar progressBar, @NonNull TranslatableCompatTextView showParticipantsText, @NonNull TextView titleText, @NonNull LinearLayout toggleButton, @NonNull LinearLayout valueContainer, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.iconBackground = iconBackground;
    this.iconImage = iconImage;
    this.moreContainer = moreContainer;
    this.moreLabel = moreLabel;
    this.overflowIndicator = overflowIndicator;
    this.participantsList = participantsList;
    this.progressBar = progressBar;
    this.showParticipantsText = showParticipantsText;
    this.titleText = titleText;
    this.toggleButton = toggleButton;
    this.valueContainer = valueContainer;
    this.valueText = valueText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadersWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadersWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. A non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_widget_custom_attribute_leaders, parent, false);
    // Requires a non-null parent whenever attachToParent is true. Attaching happens before bind,
    // so a missing ID throws after the root has been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadersWidgetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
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

      id = R.id.icon_background;
      FrameLayout iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.more_container;
      LinearLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.more_label;
      TextView moreLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreLabel == null) {
        break missingId;
      }

      id = R.id.overflow_indicator;
      ImageView overflowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (overflowIndicator == null) {
        break missingId;
      }

      id = R.id.participants_list;
      RecyclerView participantsList = ViewBindings.findChildViewById(rootView, id);
      if (participantsList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_participants_text;
      TranslatableCompatTextView showParticipantsText = ViewBindings.findChildViewById(rootView, id);
      if (showParticipantsText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      LinearLayout toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.value_container;
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LeadersWidgetBinding((LinearLayout) rootView, arrowIcon, descriptionContainer, descriptionWebView, iconBackground, iconImage, moreContainer, moreLabel, overflowIndicator, participantsList, progressBar, showParticipantsText, titleText, toggleButton, valueContainer, valueText);
    }
    // Converts the ID to its resource name, so a layout without toggle_button, for example, is
    // reported by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
