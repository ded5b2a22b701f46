/*
 * Binds a card layout that shows a channel's description: six child views are found by id under a
 * CardView root and stored as public final fields. bind checks them in the order action button,
 * icon, container, web view, leading text, phone number. It stops at the first one that is absent
 * and reports it by resource name in a NullPointerException. Each found view is cast to the type
 * its field declares, so a layout that uses a different class for an id fails with
 * ClassCastException instead.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import viewutil.ViewFinder;

public final class ChannelDescriptionBinding {
  private final CardView rootView;

  public final TranslatableCompatTextView actionButton;

  public final SelectableRoundedImageView channelIcon;

  public final FrameLayout descriptionContainer;

  public final WebView descriptionWebView;

  public final TranslatableCompatTextView leadingText;

  public final TextView phoneNumberText;

  private ChannelDescriptionBinding(CardView rootView,
      TranslatableCompatTextView actionButton,
      SelectableRoundedImageView channelIcon, FrameLayout descriptionContainer,
      WebView descriptionWebView, TranslatableCompatTextView leadingText,
      TextView phoneNumberText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.channelIcon = channelIcon;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.leadingText = leadingText;
    this.phoneNumberText = phoneNumberText;
  }

  /**
   * Only a root that is a CardView and contains all six ids produces a binding. The constructor is
   * private, so this method is the sole way to get an instance.
   */
  public static ChannelDescriptionBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if the icon is missing, the action button lookup has already passed, id now
    // holds R.id.channel_icon, and the break skips the remaining four lookups.
    missingId: {
      id = R.id.action_button;
      TranslatableCompatTextView actionButton =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.channel_icon;
      SelectableRoundedImageView channelIcon =
          (SelectableRoundedImageView) ViewFinder.findChild(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.description_container;
      FrameLayout descriptionContainer = (FrameLayout) ViewFinder.findChild(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = (WebView) ViewFinder.findChild(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.leading_text;
      TranslatableCompatTextView leadingText =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (leadingText == null) {
        break missingId;
      }

      id = R.id.phone_number_text;
      TextView phoneNumberText = (TextView) ViewFinder.findChild(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      return new ChannelDescriptionBinding((CardView) rootView, actionButton, channelIcon,
          descriptionContainer, descriptionWebView, leadingText, phoneNumberText);
    }
    // Reached only through a break, since the block otherwise returns. The message appends the
    // name from getResourceName to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
