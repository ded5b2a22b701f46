/*
 * Inflates or binds the task_history_button layout and exposes its single text button. bind looks
 * up that one child through ViewFinder.findChild and throws naming its ID when the result is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;
import viewutil.ViewFinder;

public final class TaskHistoryButtonBinding {
  private final LinearLayout rootView;

  public final TranslatableCompatTextView taskHistoryButton;

  private TaskHistoryButtonBinding(LinearLayout rootView, TranslatableCompatTextView taskHistoryButton) {
    this.rootView = rootView;
    this.taskHistoryButton = taskHistoryButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so bind gets the new root. If attachToParent is true, parent must
   * not be null or addView throws NullPointerException.
   */
  public static TaskHistoryButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_history_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskHistoryButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.task_history_button;
      // A null result survives the cast and is reported below. A view of another class throws
      // ClassCastException instead.
      TranslatableCompatTextView taskHistoryButton = (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (taskHistoryButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TaskHistoryButtonBinding((LinearLayout) rootView, taskHistoryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
