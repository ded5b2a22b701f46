/*
 * Binds an inflated layout with a ConstraintLayout root that holds a description WebView, a
 * RecyclerView list and a title TextView to final fields. bind looks the three up by id in order
 * and throws a NullPointerException naming the first absent one; otherwise it casts the root and
 * builds the instance.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class DescriptionLeaderboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final RecyclerView leaderboardList;

  @NonNull
  public final TextView title;

  private DescriptionLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView descriptionWebView, @NonNull RecyclerView leaderboardList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.descriptionWebView = descriptionWebView;
    this.leaderboardList = leaderboardList;
    this.title = title;
  }

  @NonNull
  public static DescriptionLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.leaderboard_list;
      RecyclerView leaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardList == null) {
        break missingId;
      }

      // The title id comes from the butterknife library's R class rather than the app's R. The
      // lookup compares only the integer value, so it must match the id used in the bound layout.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type fails with ClassCastException,
      // not the missing-view error.
      return new DescriptionLeaderboardBinding((ConstraintLayout) rootView, descriptionWebView,
          leaderboardList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
