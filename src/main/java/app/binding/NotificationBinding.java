/*
 * Binds a notification row under a LinearLayout root: an icon image and two
 * TranslatableCompatTextView fields, one for the text and one for the action. bind finds the three
 * children in order and throws a NullPointerException naming the first absent ID. Otherwise it
 * returns an instance whose container field is the root itself, and getRoot returns that same
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class NotificationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView notificationAction;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TranslatableCompatTextView notificationText;

  @NonNull
  public final LinearLayout container;

  private NotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView notificationAction,
      @NonNull ImageView notificationIcon, @NonNull TranslatableCompatTextView notificationText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.notificationAction = notificationAction;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the message after the block names the one that failed.
    int id;
    missingId: {
      id = R.id.notification_action;
      // Both text fields are cast to TranslatableCompatTextView by the lookup; a view of another
      // class under these IDs throws ClassCastException.
      TranslatableCompatTextView notificationAction = ViewBindings.findChildViewById(rootView, id);
      if (notificationAction == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TranslatableCompatTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // No lookup is needed for container: it is the root view cast to LinearLayout, so container
      // and getRoot give the same object.
      LinearLayout container = (LinearLayout) rootView;

      return new NotificationBinding((LinearLayout) rootView, notificationAction, notificationIcon,
          notificationText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
