/*
 * Binds a user header: a LinearLayout root with a circular avatar image, a RelativeLayout header
 * root, a translatable header title and a plain user name TextView. bind resolves the four
 * children in order and throws a NullPointerException naming the first missing one. The root
 * itself is kept only in a private field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;
import views.ViewLookup;

public final class UserHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout headerRoot;

  @NonNull
  public final TranslatableCompatTextView headerTitle;

  @NonNull
  public final TextView userName;

  private UserHeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout headerRoot, @NonNull TranslatableCompatTextView headerTitle,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.headerRoot = headerRoot;
    this.headerTitle = headerTitle;
    this.userName = userName;
  }

  @NonNull
  public static UserHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      // The avatar must be a CircleImageView from the hdodenhof library; an ordinary ImageView
      // under this id throws ClassCastException.
      CircleImageView avatar = (CircleImageView) ViewLookup.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // headerRoot is looked up by id like the other children, while rootView is the view passed
      // to bind; both are required.
      id = R.id.header_root;
      RelativeLayout headerRoot = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }

      id = R.id.header_title;
      TranslatableCompatTextView headerTitle =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      // userName is the last lookup, so it is reported only when avatar, header_root and
      // header_title were all found.
      TextView userName = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new UserHeaderBinding((LinearLayout) rootView, avatar, headerRoot, headerTitle,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
