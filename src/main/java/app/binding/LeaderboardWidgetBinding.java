/*
 * Wraps the item_leaderboard_widget_layer layout so five of its child views are reachable as typed
 * public fields. inflate inflates that layout and calls bind. bind checks the five IDs in order
 * and throws an exception naming the first one absent. Otherwise it casts the root to LinearLayout
 * and builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.senegence.android.senedots.R;

/**
 * Holds an attribute leaders widget: title, description, the ranks list and the open button.
 */
public final class LeaderboardWidgetBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills the five public fields in declaration order, each from the ID looked up just before
   * it, and none is ever null.
   */
  @NonNull
  public final FrameLayout c;

  @NonNull
  public final WebView d;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  /**
   * Private, and only bind calls it, after every lookup has succeeded.
   */
  private LeaderboardWidgetBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout c, @NonNull WebView d, @NonNull RecyclerView e, @NonNull TextView f, @NonNull TextView g) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. parent, when non-null, only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.item_leaderboard_widget_layer, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardWidgetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.leaderboard_description_container;
      FrameLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.leaderboard_description_web_view;
      WebView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.leaderboard_ranks_list;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.leaderboard_view_all;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.leaderboard_widget_title;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the root must be a LinearLayout for the
      // cast.
      return new LeaderboardWidgetBinding((LinearLayout) rootView, c, d, e, f, g);
    }
    // Only the first missing ID in lookup order is reported, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
