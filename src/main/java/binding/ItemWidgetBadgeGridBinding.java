/*
 * Keeps the three required views of one badge grid cell, found under a root the caller has already
 * inflated, since only bind is offered. bind tries badge_icon, lock_icon and lock_overlay in that
 * order and throws on the first one absent.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one badge of the widget grid: its icon, and the lock overlay and icon shown while it is locked.
 */
public final class ItemWidgetBadgeGridBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView badgeIcon;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Typed as a plain View, so only View members such as visibility apply to it without a cast.
   */
  @NonNull
  public final View lockOverlay;

  private ItemWidgetBadgeGridBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView badgeIcon, @NonNull ImageView lockIcon, @NonNull View lockOverlay) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.lockIcon = lockIcon;
    this.lockOverlay = lockOverlay;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBadgeGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_icon;
      CircleImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lock_overlay;
      View lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemWidgetBadgeGridBinding((FrameLayout) rootView, badgeIcon, lockIcon, lockOverlay);
    }
    // Reports the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
