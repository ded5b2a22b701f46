/*
 * Wraps the item_widget_leaderboard_task_progress layout, whose root is a ConstraintLayout, so its
 * seven child views are reachable as typed fields. inflate inflates that layout and passes it to
 * bind. bind checks the views in order and throws an exception naming the first one it cannot
 * find. The @NonNull annotations on the fields hold because bind constructs an instance only after
 * every lookup has returned a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds a leaderboard task progress widget: total progress and one row per program.
 */
public final class LeaderboardTaskProgressWidgetBinding {
  /**
   * Typed ConstraintLayout, not LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  /**
   * Looked up on its own ID, independently of descriptionContainer, so the layout must contain
   * both.
   */
  @NonNull
  public final WebView descriptionWebView;

  /**
   * Typed LinearLayout so callers can add and remove child rows through ViewGroup methods without
   * a cast.
   */
  @NonNull
  public final LinearLayout programsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar totalProgressBar;

  @NonNull
  public final TextView totalProgressCount;

  @NonNull
  public final TranslatableCompatTextView totalProgressLabel;

  /**
   * Private, and only bind calls it, with each argument already checked for null.
   */
  private LeaderboardTaskProgressWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView, @NonNull LinearLayout programsContainer, @NonNull TextView title, @NonNull ProgressBar totalProgressBar, @NonNull TextView totalProgressCount, @NonNull TranslatableCompatTextView totalProgressLabel) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.programsContainer = programsContainer;
    this.title = title;
    this.totalProgressBar = totalProgressBar;
    this.totalProgressCount = totalProgressCount;
    this.totalProgressLabel = totalProgressLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardTaskProgressWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardTaskProgressWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. A non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_widget_leaderboard_task_progress, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardTaskProgressWidgetBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.programs_container;
      LinearLayout programsContainer = ViewBindings.findChildViewById(rootView, id);
      if (programsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_progress_bar;
      ProgressBar totalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressBar == null) {
        break missingId;
      }

      id = R.id.total_progress_count;
      TextView totalProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressCount == null) {
        break missingId;
      }

      id = R.id.total_progress_label;
      TranslatableCompatTextView totalProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LeaderboardTaskProgressWidgetBinding((ConstraintLayout) rootView, descriptionContainer, descriptionWebView, programsContainer, title, totalProgressBar, totalProgressCount, totalProgressLabel);
    }
    // Reports only the first missing ID, converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
