/*
 * Binds one row of a user list with a check mark: an avatar, a user name, and a check-box
 * container with its icon. bind takes the row's already-inflated root, resolves the four children
 * in order, and throws on the first missing id. On success, it returns an instance whose fields
 * are all non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

public final class UserCheckItemBinding {
  private final LinearLayout rootView;

  public final CircleImageView avatar;

  /**
   * Typed as RelativeLayout rather than CheckBox, so it has no checked state of its own;
   * checkBoxIcon is a separate ImageView bound alongside it.
   */
  public final RelativeLayout checkBox;

  public final ImageView checkBoxIcon;

  public final TextView userName;

  private UserCheckItemBinding(LinearLayout rootView, CircleImageView avatar,
      RelativeLayout checkBox, ImageView checkBoxIcon, TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkBox = checkBox;
    this.checkBoxIcon = checkBoxIcon;
    this.userName = userName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserCheckItemBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check_box;
      RelativeLayout checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_icon;
      ImageView checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      // Any TextView subclass in the layout satisfies this assignment, because the target type is
      // TextView.
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, or this cast throws ClassCastException.
      return new UserCheckItemBinding((LinearLayout) rootView, avatar, checkBox, checkBoxIcon,
          userName);
    }
    // Reached only after a break, so id identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
