/*
 * Inflates or wraps the task_programs layout and exposes its required views as typed fields. Both
 * inflate overloads inflate without attaching, add the root to the parent only when asked, then
 * hand off to bind. bind looks up each view by id and stops at the first one missing. The body
 * child is wrapped by TaskProgramsBodyBinding.bind, so its recycler is reached through body rather
 * than directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Binds the programs screen (task_programs): the toolbar header with its title, and the body list.
 */
public final class TaskProgramsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TaskProgramsBodyBinding body;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final TranslatableCompatTextView title;

  private TaskProgramsBinding(@NonNull LinearLayout rootView, @NonNull TaskProgramsBodyBinding body,
      @NonNull Toolbar header, @NonNull TranslatableCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.header = header;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is always the layout root; inflating
    // attached would return the parent instead, and the cast to LinearLayout in bind would fail.
    View root = inflater.inflate(R.layout.task_programs, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, although the parameter is
      // marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProgramsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found, and the
    // message after the block reports that view.
    missingId: {
      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      TaskProgramsBodyBinding binding_body = TaskProgramsBodyBinding.bind(body);

      id = R.id.header;
      Toolbar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is unchecked: rootView must be the LinearLayout root of this layout, and any
      // other view type throws ClassCastException.
      return new TaskProgramsBinding((LinearLayout) rootView, binding_body, header, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
