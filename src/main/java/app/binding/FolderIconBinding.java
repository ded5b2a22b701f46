/*
 * Binds a folder tile layout, whose root is a RelativeLayout, to typed references for its
 * background and notch images, title text, icon container and a card-wrapped overflow-menu icon.
 * bind checks each child by id in a fixed order. It returns an instance only when all children are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class FolderIconBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView folderBackground;

  @NonNull
  public final ImageView folderNotch;

  @NonNull
  public final ImageView iconMenuMore;

  @NonNull
  public final CardView iconMenuMoreRoot;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout viewIconRoot;

  private FolderIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView folderBackground,
      @NonNull ImageView folderNotch, @NonNull ImageView iconMenuMore,
      @NonNull CardView iconMenuMoreRoot, @NonNull RelativeLayout itemRoot, @NonNull TextView title,
      @NonNull RelativeLayout viewIconRoot) {
    this.rootView = rootView;
    this.folderBackground = folderBackground;
    this.folderNotch = folderNotch;
    this.iconMenuMore = iconMenuMore;
    this.iconMenuMoreRoot = iconMenuMoreRoot;
    this.itemRoot = itemRoot;
    this.title = title;
    this.viewIconRoot = viewIconRoot;
  }

  @NonNull
  public static FolderIconBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      id = R.id.folder_background;
      ImageView folderBackground = ViewBindings.findChildViewById(rootView, id);
      if (folderBackground == null) {
        break missingId;
      }

      id = R.id.folder_notch;
      ImageView folderNotch = ViewBindings.findChildViewById(rootView, id);
      if (folderNotch == null) {
        break missingId;
      }

      id = R.id.icon_menu_more;
      ImageView iconMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuMore == null) {
        break missingId;
      }

      id = R.id.icon_menu_more_root;
      CardView iconMenuMoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuMoreRoot == null) {
        break missingId;
      }

      // itemRoot is the root view itself, cast rather than searched for, because findChildViewById
      // looks only below the root. The root must be a RelativeLayout, or a ClassCastException is
      // thrown here before the remaining two lookups run.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      // This id constant comes from butterknife.R instead of the app's R class; the lookup matches
      // whatever integer that constant holds.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_icon_root;
      RelativeLayout viewIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewIconRoot == null) {
        break missingId;
      }

      // rootView and itemRoot receive the same object.
      return new FolderIconBinding((RelativeLayout) rootView, folderBackground, folderNotch,
          iconMenuMore, iconMenuMoreRoot, itemRoot, title, viewIconRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
