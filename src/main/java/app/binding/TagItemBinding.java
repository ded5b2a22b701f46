/*
 * Binds one selectable tag row: a LinearLayout root with a check icon and a title. bind finds both
 * children in order and throws naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Holds one selectable tag: its check mark and title.
 */
public final class TagItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView title;

  private TagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The lookup is limited to rootView's descendants, so a title ID in other views on screen
      // does not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new TagItemBinding((LinearLayout) rootView, checkIcon, title);
    }
    // id still holds the lookup that failed, so check_icon is reported before title if both are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
