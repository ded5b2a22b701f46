/*
 * Maps a feed row layout onto typed fields for its avatar, badge image, date, event text and user
 * name. Only bind is offered, so the row must be inflated elsewhere before binding. bind looks the
 * five views up in a fixed order, stops at the first one absent and throws NullPointerException
 * naming its resource id. Otherwise it builds the binding through the private constructor, so
 * every field is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.senegence.android.senedots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one activity-feed row: the user's avatar and name, the event text and date, and the badge
 * image of a "badge awarded" event.
 */
public final class FeedItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CircleImageView in the layout; a plain ImageView under this id fails the typed
   * lookup with ClassCastException.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final TextView userName;

  private FeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar,
      @NonNull ImageView badgeImage,
      @NonNull TextView dateText,
      @NonNull TextView eventText,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.dateText = dateText;
    this.eventText = eventText;
    this.userName = userName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.event_text;
      TextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casting the root means the row layout must have a LinearLayout at its top; the five child
      // views are passed in declaration order.
      return new FeedItemBinding((LinearLayout) rootView, avatar, badgeImage, dateText,
          eventText, userName);
    }
    // Here id still holds the id of the lookup that returned null. For example, it holds date_text
    // when avatar and badge_image were found but date_text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
