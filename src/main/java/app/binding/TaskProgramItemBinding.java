/*
 * Gives typed access to the three child views of the task_program_item layout, whose root must be
 * a LinearLayout. inflate creates the layout and passes the root to bind. bind finds description,
 * program_cover and program_title in that order, throws an exception naming the first one that is
 * absent, and otherwise casts the root and builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.senegence.android.senedots.R;

/**
 * Binds one program row of task_program_item: the cover, the title and the description.
 */
public final class TaskProgramItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SelectableRoundedImageView programCover;

  @NonNull
  public final TextView programTitle;

  private TaskProgramItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull SelectableRoundedImageView programCover, @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.description = description;
    this.programCover = programCover;
    this.programTitle = programTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. For a detached row, pass null and false; passing true
   * for attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static TaskProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProgramItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out of this block on the first null, and the code after it runs only then,
    // with id naming the missing view. A layout that lacks both program_cover and program_title
    // reports program_cover, because it is searched first.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.program_cover;
      SelectableRoundedImageView programCover = ViewBindings.findChildViewById(rootView, id);
      if (programCover == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last. A ViewGroup root of another type that has every child
      // present therefore throws ClassCastException here, not the missing-view error.
      return new TaskProgramItemBinding((LinearLayout) rootView, description, programCover,
          programTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
