/*
 * Binds a search result badge row under a RelativeLayout root: a title and description text, a
 * lock image, and a badge icon and background CircleImageView inside an icon container. inflate
 * builds include_item_search_badge and passes it to bind. bind finds the six children in order and
 * throws a NullPointerException naming the first absent ID. The badgeRoot field is the root
 * itself, so it and rootView point at the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SearchBadgeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeDescription;

  @NonNull
  public final CircleImageView badgeIcon;

  @NonNull
  public final CircleImageView badgeIconBackground;

  @NonNull
  public final RelativeLayout badgeIconRoot;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final RelativeLayout badgeRoot;

  private SearchBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgeDescription, @NonNull CircleImageView badgeIcon,
      @NonNull CircleImageView badgeIconBackground, @NonNull RelativeLayout badgeIconRoot,
      @NonNull TextView badgeTitle, @NonNull ImageView iconLock,
      @NonNull RelativeLayout badgeRoot) {
    this.rootView = rootView;
    this.badgeDescription = badgeDescription;
    this.badgeIcon = badgeIcon;
    this.badgeIconBackground = badgeIconBackground;
    this.badgeIconRoot = badgeIconRoot;
    this.badgeTitle = badgeTitle;
    this.iconLock = iconLock;
    this.badgeRoot = badgeRoot;
  }

  @NonNull
  public static SearchBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent supplies layout parameters. The
    // root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_item_search_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBadgeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips to the throw, leaving id at the failed ID.
    // For example, with badge_icon absent, badge_description is found, id becomes badge_icon, and
    // the message names it.
    missingId: {
      id = R.id.badge_description;
      TextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      CircleImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon_background;
      CircleImageView badgeIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconBackground == null) {
        break missingId;
      }

      id = R.id.badge_icon_root;
      RelativeLayout badgeIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconRoot == null) {
        break missingId;
      }

      id = R.id.badge_title;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      // badgeRoot needs no lookup: it is the root cast to RelativeLayout, and it fails with
      // ClassCastException if the root is another type.
      RelativeLayout badgeRoot = (RelativeLayout) rootView;

      return new SearchBadgeBinding((RelativeLayout) rootView, badgeDescription, badgeIcon,
          badgeIconBackground, badgeIconRoot, badgeTitle, iconLock, badgeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
