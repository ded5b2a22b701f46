/*
 * Binds a swipeable list row whose root is a SwipeLayout, along with a copy icon, a title and a
 * subtitle. bind resolves the three children and then casts the root. getRoot returns that
 * SwipeLayout so callers can work with the swipe container directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class SwipeItemBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView iconCopy;

  @NonNull
  public final TranslatableCompatTextView subtitle;

  @NonNull
  public final TranslatableCompatTextView title;

  private SwipeItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView iconCopy,
      @NonNull TranslatableCompatTextView subtitle, @NonNull TranslatableCompatTextView title) {
    this.rootView = rootView;
    this.iconCopy = iconCopy;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon_copy;
      ImageView iconCopy = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (iconCopy == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TranslatableCompatTextView subtitle =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // title uses butterknife's R id while subtitle and icon_copy use the app's R, so the layout
      // must assign exactly that id for this lookup to succeed.
      id = butterknife.R.id.title;
      TranslatableCompatTextView title =
          (TranslatableCompatTextView) ViewLookup.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the root is not a SwipeLayout, this cast throws ClassCastException, even though all
      // three lookups have already succeeded.
      return new SwipeItemBinding((SwipeLayout) rootView, iconCopy, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
