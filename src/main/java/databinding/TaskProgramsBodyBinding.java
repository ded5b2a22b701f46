/*
 * Wraps the task_programs_body layout, whose FrameLayout root holds a single RecyclerView. It has
 * no inflate of its own: the parent binding's bind finds the body view and passes it here. A
 * missing recycler raises a NullPointerException that names its resource id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Binds the body of task_programs (task_programs_body): the programs list.
 */
public final class TaskProgramsBodyBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private TaskProgramsBodyBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgramsBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout; the cast fails for any other view
      // type.
      return new TaskProgramsBodyBinding((FrameLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
