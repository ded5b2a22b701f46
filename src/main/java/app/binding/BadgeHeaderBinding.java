/*
 * Binds an already inflated view as the badge participants header; the caller inflates the view
 * and passes it to bind. bind checks five children in this order: badge_icon,
 * badge_icon_background, badge_lock_icon, recipients and title. It throws a NullPointerException
 * naming the first one missing, and it casts the root to LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the header of the badge participants list: the badge icon with its lock, title and recipient count.
 */
public final class BadgeHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView badgeIcon;

  @NonNull
  public final CircleImageView badgeIconBackground;

  @NonNull
  public final ImageView badgeLockIcon;

  @NonNull
  public final TranslatableCompatTextView recipients;

  @NonNull
  public final TextView title;

  private BadgeHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView badgeIcon, @NonNull CircleImageView badgeIconBackground, @NonNull ImageView badgeLockIcon, @NonNull TranslatableCompatTextView recipients, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeIconBackground = badgeIconBackground;
    this.badgeLockIcon = badgeLockIcon;
    this.recipients = recipients;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.badge_icon;
      // findChildViewById is generic, so if the view under this id has a different class, this
      // assignment fails with ClassCastException instead of returning null.
      CircleImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon_background;
      CircleImageView badgeIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconBackground == null) {
        break missingId;
      }

      id = R.id.badge_lock_icon;
      ImageView badgeLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeLockIcon == null) {
        break missingId;
      }

      id = R.id.recipients;
      TranslatableCompatTextView recipients = ViewBindings.findChildViewById(rootView, id);
      if (recipients == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all five views were found.
      return new BadgeHeaderBinding((LinearLayout) rootView, badgeIcon, badgeIconBackground, badgeLockIcon, recipients, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, with the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
