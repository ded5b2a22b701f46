/*
 * Inflates or binds the task_group_item layout: a group header with program image, title, counts,
 * dot and arrow, and a content area with a RecyclerView of tasks. inflate builds the tree and
 * passes it to bind. bind looks up eleven children through ViewFinder.findChild in a fixed order
 * and throws on the first null result. The constructor stores the root and the eleven views as
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;
import viewutil.ViewFinder;

/**
 * Fields carry no nullness annotations. Every value comes from a non-null lookup in bind.
 */
public final class TaskGroupItemBinding {
  /**
   * Private so callers reach the root through getRoot, typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final TranslatableCompatTextView activeCount;

  public final RelativeLayout arrowContainer;

  public final ImageView arrowImage;

  public final TranslatableCompatTextView completedCount;

  public final LinearLayout contentContainer;

  public final ImageView dotImage;

  public final RelativeLayout headerContainer;

  public final ImageView programImage;

  public final RelativeLayout programInfoContainer;

  public final TextView programTitle;

  public final RecyclerView tasksRecyclerView;

  private TaskGroupItemBinding(LinearLayout rootView, TranslatableCompatTextView activeCount, RelativeLayout arrowContainer, ImageView arrowImage, TranslatableCompatTextView completedCount, LinearLayout contentContainer, ImageView dotImage, RelativeLayout headerContainer, ImageView programImage, RelativeLayout programInfoContainer, TextView programTitle, RecyclerView tasksRecyclerView) {
    this.rootView = rootView;
    this.activeCount = activeCount;
    this.arrowContainer = arrowContainer;
    this.arrowImage = arrowImage;
    this.completedCount = completedCount;
    this.contentContainer = contentContainer;
    this.dotImage = dotImage;
    this.headerContainer = headerContainer;
    this.programImage = programImage;
    this.programInfoContainer = programInfoContainer;
    this.programTitle = programTitle;
    this.tasksRecyclerView = tasksRecyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. attachToParent true with a null parent makes addView
   * throw NullPointerException.
   */
  public static TaskGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.task_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskGroupItemBinding bind(View rootView) {
    int id;
    // Each step assigns id before looking up. A null result breaks out past the return, and the
    // throw reports the ID that failed.
    missingId: {
      id = R.id.active_count;
      // The cast runs before the null check. A null result passes the cast and is caught below,
      // while a view of another class throws ClassCastException first.
      TranslatableCompatTextView activeCount = (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (activeCount == null) {
        break missingId;
      }

      id = R.id.arrow_container;
      RelativeLayout arrowContainer = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) ViewFinder.findChild(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.completed_count;
      TranslatableCompatTextView completedCount = (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (completedCount == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.dot_image;
      ImageView dotImage = (ImageView) ViewFinder.findChild(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.program_image;
      ImageView programImage = (ImageView) ViewFinder.findChild(rootView, id);
      if (programImage == null) {
        break missingId;
      }

      id = R.id.program_info_container;
      RelativeLayout programInfoContainer = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (programInfoContainer == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = (TextView) ViewFinder.findChild(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // The tasks list is found last, so a layout missing several IDs reports the earliest one in
      // this order.
      id = R.id.tasks_recycler_view;
      RecyclerView tasksRecyclerView = (RecyclerView) ViewFinder.findChild(rootView, id);
      if (tasksRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new TaskGroupItemBinding((LinearLayout) rootView, activeCount, arrowContainer, arrowImage, completedCount, contentContainer, dotImage, headerContainer, programImage, programInfoContainer, programTitle, tasksRecyclerView);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
