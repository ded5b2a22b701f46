/*
 * Binds four plain View references (background, group name, icon and title) found under a
 * ConstraintLayout root. bind checks them in that order and stops at the first one that is absent,
 * throwing a NullPointerException that names its ID. Otherwise it returns all four.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class BackgroundGroupBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View groupName;

  @NonNull
  public final View icon;

  @NonNull
  public final View title;

  private BackgroundGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View groupName, @NonNull View icon, @NonNull View title) {
    this.rootView = rootView;
    this.background = background;
    this.groupName = groupName;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static BackgroundGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      // Typed as View, so any view class under this ID is accepted.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.group_name;
      View groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The icon and title IDs come from the butterknife package's R class, not the app's own R.
      // The layout must carry those IDs for these two lookups to succeed.
      id = butterknife.R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BackgroundGroupBinding((ConstraintLayout) rootView, background, groupName, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
