/*
 * Binds the feed section layout to typed fields for its list, title and shimmer loader. There is
 * no inflate method, so callers pass a view they inflated. bind checks the three ids in order and
 * throws NullPointerException naming the first missing one; otherwise it wraps the root as a
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Holds the profile's activity feed section: its title, the feed list and the loading shimmer.
 */
public final class FeedSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final TranslatableCompatTextView feedTitle;

  /**
   * A ShimmerFrameLayout from the shimmer library; the typed lookup requires that class or a
   * subclass under loader.
   */
  @NonNull
  public final ShimmerFrameLayout loader;

  private FeedSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView feedList,
      @NonNull TranslatableCompatTextView feedTitle,
      @NonNull ShimmerFrameLayout loader) {
    this.rootView = rootView;
    this.feedList = feedList;
    this.feedTitle = feedTitle;
    this.loader = loader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_list;
      RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      id = R.id.feed_title;
      TranslatableCompatTextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new FeedSectionBinding((LinearLayout) rootView, feedList, feedTitle, loader);
    }
    // For example, with feed_list and feed_title present but loader absent, id still holds
    // R.id.loader and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
