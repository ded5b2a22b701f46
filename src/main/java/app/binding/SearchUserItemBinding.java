/*
 * Inflates or binds a list item with a RelativeLayout root that holds a circular avatar image and
 * a name text. inflate creates it detached, adds it to the parent when attachToParent is true,
 * then calls bind. bind finds both children by id or throws a NullPointerException naming the
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SearchUserItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, exposed a second time under this name. It is not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  private SearchUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CircleImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_item_search_user, parent, false);
    // Attaching with a null parent throws NullPointerException from addView. The root is added
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when both children exist.
    RelativeLayout container = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and container hold the same object.
      return new SearchUserItemBinding((RelativeLayout) rootView, container, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
