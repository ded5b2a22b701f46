/*
 * Binds a folder list-row layout rooted in a RelativeLayout to typed references for its children.
 * These are a divider, a holder container, title and subtitle text, an overflow-menu icon, and a
 * view icon inside its own container. bind resolves the children in a fixed order and either
 * returns a complete instance or throws naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class FolderItemBinding3 {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View foldersDivider;

  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final ImageView iconMenuMore;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewIcon;

  @NonNull
  public final RelativeLayout viewIconRoot;

  private FolderItemBinding3(@NonNull RelativeLayout rootView, @NonNull View foldersDivider,
      @NonNull RelativeLayout holder, @NonNull ImageView iconMenuMore,
      @NonNull RelativeLayout itemRoot, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ImageView viewIcon, @NonNull RelativeLayout viewIconRoot) {
    this.rootView = rootView;
    this.foldersDivider = foldersDivider;
    this.holder = holder;
    this.iconMenuMore = iconMenuMore;
    this.itemRoot = itemRoot;
    this.subtitle = subtitle;
    this.title = title;
    this.viewIcon = viewIcon;
    this.viewIconRoot = viewIconRoot;
  }

  @NonNull
  public static FolderItemBinding3 bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      id = R.id.folders_divider;
      View foldersDivider = ViewBindings.findChildViewById(rootView, id);
      if (foldersDivider == null) {
        break missingId;
      }

      id = R.id.holder;
      RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.icon_menu_more;
      ImageView iconMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuMore == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. Because this comes after three lookups, a
      // missing divider, holder or menu icon is reported before a wrongly typed root is.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // As in the other bindings with a title, this id constant is taken from butterknife.R rather
      // than the app's R.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_icon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.view_icon_root;
      RelativeLayout viewIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewIconRoot == null) {
        break missingId;
      }

      return new FolderItemBinding3((RelativeLayout) rootView, foldersDivider, holder, iconMenuMore,
          itemRoot, subtitle, title, viewIcon, viewIconRoot);
    }
    // Example: if the subtitle view is absent, id still holds R.id.subtitle when the block is
    // left, so the message names subtitle even if later views such as view_icon are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
