/*
 * Binds a social-account row layout, rooted in a RelativeLayout, to typed references for its
 * children. These are an option icon and label, a connected-state icon, an account label inside
 * its own container, and a connect button with its label. bind finds each child by its
 * social_-prefixed id in a fixed order. It returns a complete instance, or throws naming the first
 * id it could not find. getRoot returns the root passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class SocialAccountBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names drop the social_ prefix of their ids. accountLabel comes from
   * R.id.social_account_label, and a failure reports the prefixed name.
   */
  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final RelativeLayout accountRoot;

  @NonNull
  public final RelativeLayout connectButton;

  @NonNull
  public final TranslatableCompatTextView connectButtonLabel;

  /**
   * Same object as rootView: bind sets both from the root view.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ImageView optionConnectedIcon;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final TextView optionLabel;

  private SocialAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountLabel,
      @NonNull RelativeLayout accountRoot, @NonNull RelativeLayout connectButton,
      @NonNull TranslatableCompatTextView connectButtonLabel, @NonNull RelativeLayout itemRoot,
      @NonNull ImageView optionConnectedIcon, @NonNull ImageView optionIcon,
      @NonNull TextView optionLabel) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountRoot = accountRoot;
    this.connectButton = connectButton;
    this.connectButtonLabel = connectButtonLabel;
    this.itemRoot = itemRoot;
    this.optionConnectedIcon = optionConnectedIcon;
    this.optionIcon = optionIcon;
    this.optionLabel = optionLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAccountBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      id = R.id.social_account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.social_account_root;
      RelativeLayout accountRoot = ViewBindings.findChildViewById(rootView, id);
      if (accountRoot == null) {
        break missingId;
      }

      id = R.id.social_connect_button;
      RelativeLayout connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.social_connect_button_label;
      TranslatableCompatTextView connectButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectButtonLabel == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById never matches the root. It runs
      // after four lookups, so a missing label, account root, connect button or button label is
      // reported ahead of a wrongly typed root.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.social_option_connected_icon;
      ImageView optionConnectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionConnectedIcon == null) {
        break missingId;
      }

      id = R.id.social_option_icon;
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.social_option_label;
      TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      return new SocialAccountBinding((RelativeLayout) rootView, accountLabel, accountRoot,
          connectButton, connectButtonLabel, itemRoot, optionConnectedIcon, optionIcon,
          optionLabel);
    }
    // Example: with the connect button label absent, id is R.id.social_connect_button_label at the
    // break, and the message ends in id/social_connect_button_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
