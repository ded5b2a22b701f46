/*
 * Inflates or binds the search_task row layout and exposes its cover, program name, title,
 * summary, status icon, status icon container and transition button. The single inflate overload
 * builds the row and passes it to bind. bind checks seven children in order and throws on the
 * first missing one. The constructor stores them and also assigns the root to taskRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Binds a task row of the search results: cover, program name, title, summary, the status icon
 * and the transition button.
 */
public final class SearchTaskBinding {
  /**
   * Private so the root is reached through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the root view itself, cast rather than found by ID.
   */
  @NonNull
  public final RelativeLayout taskRoot;

  @NonNull
  public final TextView programName;

  @NonNull
  public final ImageView taskCover;

  @NonNull
  public final ImageView taskStatusIcon;

  @NonNull
  public final RelativeLayout taskStatusIconContainer;

  @NonNull
  public final TextView taskSummary;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TranslatableCompatTextView taskTransitionButton;

  private SearchTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView programName,
      @NonNull ImageView taskCover, @NonNull ImageView taskStatusIcon,
      @NonNull RelativeLayout taskStatusIconContainer, @NonNull TextView taskSummary,
      @NonNull TextView taskTitle, @NonNull TranslatableCompatTextView taskTransitionButton) {
    this.rootView = rootView;
    // Both fields hold one reference, so code using taskRoot and code using getRoot act on the
    // same view.
    this.taskRoot = rootView;
    this.programName = programName;
    this.taskCover = taskCover;
    this.taskStatusIcon = taskStatusIcon;
    this.taskStatusIconContainer = taskStatusIconContainer;
    this.taskSummary = taskSummary;
    this.taskTitle = taskTitle;
    this.taskTransitionButton = taskTransitionButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers pass a parent, or null, explicitly.
   */
  @NonNull
  public static SearchTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row itself comes back. If attachToParent is true, parent must
    // not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.search_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTaskBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so on a break the throw after the block names the child that
    // was missing. For example, an absent task_summary leaves id at R.id.task_summary.
    missingId: {
      id = R.id.program_name;
      // findChildViewById looks only at descendants of rootView. A match of another view type
      // throws ClassCastException here instead of yielding null.
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.task_cover;
      ImageView taskCover = ViewBindings.findChildViewById(rootView, id);
      if (taskCover == null) {
        break missingId;
      }

      id = R.id.task_status_icon;
      ImageView taskStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusIcon == null) {
        break missingId;
      }

      // The container and the icon inside it are looked up separately, and both IDs must be
      // present in the layout.
      id = R.id.task_status_icon_container;
      RelativeLayout taskStatusIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusIconContainer == null) {
        break missingId;
      }

      id = R.id.task_summary;
      TextView taskSummary = ViewBindings.findChildViewById(rootView, id);
      if (taskSummary == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_transition_button;
      TranslatableCompatTextView taskTransitionButton = ViewBindings.findChildViewById(rootView, id);
      if (taskTransitionButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new SearchTaskBinding((RelativeLayout) rootView, programName, taskCover,
          taskStatusIcon, taskStatusIconContainer, taskSummary, taskTitle, taskTransitionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
