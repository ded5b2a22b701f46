/*
 * Binds an existing contact row view, whose root must be a ConstraintLayout, to its avatar,
 * contact-type and name views. There is no inflate here, so the row must be inflated elsewhere and
 * passed to bind. bind looks up iv_avatar, tv_contact_type and tv_name in that order.
 */
package torvefen.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Binding for a contact list row: avatar, name and contact-type tag.
 */
public final class ItemContactBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContactType;

  @NonNull
  public final TextView tvName;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvContactType, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContactType = tvContactType;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // iv_avatar is typed as a plain ImageView here, so any ImageView subclass in the layout is
      // accepted.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_contact_type;
      TextView tvContactType = ViewBindings.findChildViewById(rootView, id);
      if (tvContactType == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // The root cast throws ClassCastException for any root other than a ConstraintLayout.
      return new ItemContactBinding((ConstraintLayout) rootView, ivAvatar, tvContactType, tvName);
    }
    // Reports the first absent ID; with only tv_name missing, the message ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
