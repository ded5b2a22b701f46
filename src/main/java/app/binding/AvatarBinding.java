/*
 * Binds the single avatar image inside a LinearLayout root. bind finds the CircleImageView by its
 * ID and throws a NullPointerException naming that ID when it is absent; otherwise it wraps the
 * root, cast to LinearLayout, together with the image.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  private AvatarBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    int ivAvatarId = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, ivAvatarId);
    if (ivAvatar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_avatar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing avatar is reported before a wrong root type.
    return new AvatarBinding((LinearLayout) rootView, ivAvatar);
  }
}
