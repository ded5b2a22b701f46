/*
 * Binds a level-progress card layout, rooted in a CardView, to typed references for its children.
 * These include a content container, level title and comment, a progress bar and counters,
 * next-goal text, a prize RecyclerView, a widget title, and a nested empty-state section. bind
 * looks up each child in order. The empty-state child is found as a plain View and then handed to
 * EmptyMessageBinding.bind, so that class resolves its inner views. The result is a complete
 * instance, or an exception naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class LevelProgressBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TranslatableCompatTextView levelCommentText;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final TranslatableCompatTextView levelTitleText;

  @NonNull
  public final TranslatableCompatTextView nextGoalText;

  @NonNull
  public final RecyclerView prizeList;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView totalLevelProgressCount;

  /**
   * A nested binding rather than a view; its root is the child found under
   * R.id.widget_empty_state.
   */
  @NonNull
  public final EmptyMessageBinding widgetEmptyState;

  @NonNull
  public final TranslatableCompatTextView widgetTitleText;

  private LevelProgressBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull TranslatableCompatTextView levelCommentText,
      @NonNull ProgressBar levelProgressBar, @NonNull TranslatableCompatTextView levelTitleText,
      @NonNull TranslatableCompatTextView nextGoalText, @NonNull RecyclerView prizeList,
      @NonNull TextView progressText, @NonNull TextView totalLevelProgressCount,
      @NonNull EmptyMessageBinding widgetEmptyState, @NonNull TranslatableCompatTextView widgetTitleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.levelCommentText = levelCommentText;
    this.levelProgressBar = levelProgressBar;
    this.levelTitleText = levelTitleText;
    this.nextGoalText = nextGoalText;
    this.prizeList = prizeList;
    this.progressText = progressText;
    this.totalLevelProgressCount = totalLevelProgressCount;
    this.widgetEmptyState = widgetEmptyState;
    this.widgetTitleText = widgetTitleText;
  }

  @NonNull
  public static LevelProgressBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.level_comment_text;
      TranslatableCompatTextView levelCommentText = ViewBindings.findChildViewById(rootView, id);
      if (levelCommentText == null) {
        break missingId;
      }

      id = R.id.level_progress_bar;
      ProgressBar levelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressBar == null) {
        break missingId;
      }

      id = R.id.level_title_text;
      TranslatableCompatTextView levelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleText == null) {
        break missingId;
      }

      id = R.id.next_goal_text;
      TranslatableCompatTextView nextGoalText = ViewBindings.findChildViewById(rootView, id);
      if (nextGoalText == null) {
        break missingId;
      }

      id = R.id.prize_list;
      RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.total_level_progress_count;
      TextView totalLevelProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (totalLevelProgressCount == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested bind on the next step.
      id = R.id.widget_empty_state;
      View widgetEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmptyState == null) {
        break missingId;
      }
      // Runs before widget_title_text is looked up. Any exception it raises is not caught here, so
      // it leaves this method directly without passing through the missing-id message below.
      EmptyMessageBinding binding_widgetEmptyState = EmptyMessageBinding.bind(widgetEmptyState);

      id = R.id.widget_title_text;
      TranslatableCompatTextView widgetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. This is checked only after all
      // ten lookups have passed.
      return new LevelProgressBinding((CardView) rootView, contentContainer, levelCommentText,
          levelProgressBar, levelTitleText, nextGoalText, prizeList, progressText,
          totalLevelProgressCount, binding_widgetEmptyState, widgetTitleText);
    }
    // id holds the last id assigned before the break. For example, a missing next_goal_text is
    // reported even when prize_list is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
