/*
 * Binds a link row: an icon and a name text inside a LinearLayout root. bind finds the two
 * children in order and throws with the resource name of the missing id. It stores the root twice,
 * as the private rootView and as the public rootContainer. No inflate or getRoot is defined, so
 * rootContainer is the only public handle on the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class LinkItemBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootContainer;

  private LinkItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView linkIcon,
      @NonNull TextView name, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.linkIcon = linkIcon;
    this.name = name;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static LinkItemBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootContainer is not looked up: it is the root itself, cast to LinearLayout, so it is the
      // same object as rootView.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new LinkItemBinding2((LinearLayout) rootView, linkIcon, name, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
