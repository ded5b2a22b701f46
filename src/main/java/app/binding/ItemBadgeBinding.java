/*
 * Collects the six child views of a badge row under a ConstraintLayout root into public fields, so
 * callers can fill the icon, lock icon, background circle, title, description and divider from one
 * object. The only way to get an instance is bind, which looks up every child and fails when any
 * is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one badge row: its icon with lock icon and background, title, description and the divider below it.
 */
public final class ItemBadgeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeDescription;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final CircleImageView badgeIconBackground;

  @NonNull
  public final ImageView badgeLockIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private ItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeDescription, @NonNull ImageView badgeIcon, @NonNull CircleImageView badgeIconBackground, @NonNull ImageView badgeLockIcon, @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeDescription = badgeDescription;
    this.badgeIcon = badgeIcon;
    this.badgeIconBackground = badgeIconBackground;
    this.badgeLockIcon = badgeLockIcon;
    this.divider = divider;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_description;
      TextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemBadgeBinding((ConstraintLayout) rootView, badgeDescription, badgeIcon, badgeIconBackground, badgeLockIcon, divider, title);
    }
    // Reached only through a break. The resource name of the failing id goes into the message, and
    // getResourceName itself throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
