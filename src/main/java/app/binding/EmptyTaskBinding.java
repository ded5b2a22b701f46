/*
 * Wraps the empty-task layout so callers get its root and three text views as typed fields.
 * inflate builds the view tree and hands it to bind, which looks up each required child by id and
 * fails fast if one is absent. The constructor is private and only bind calls it, so every
 * instance holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;
import viewutil.ViewFinder;

public final class EmptyTaskBinding {
  private final LinearLayout rootView;

  public final TranslatableCompatTextView checkBackLaterMessage;

  public final TranslatableCompatTextView noActiveTaskTitle;

  public final TranslatableCompatTextView seeProgramDetails;

  private EmptyTaskBinding(LinearLayout rootView, TranslatableCompatTextView checkBackLaterMessage, TranslatableCompatTextView noActiveTaskTitle, TranslatableCompatTextView seeProgramDetails) {
    this.rootView = rootView;
    this.checkBackLaterMessage = checkBackLaterMessage;
    this.noActiveTaskTitle = noActiveTaskTitle;
    this.seeProgramDetails = seeProgramDetails;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent's layout parameters
    // and keeps the returned view as the layout root. Attaching is done explicitly below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.empty_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyTaskBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming the first
    // missing view; the checks run in a fixed order and stop at that miss.
    missingId: {
      id = R.id.check_back_later_message;
      TranslatableCompatTextView checkBackLaterMessage = (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (checkBackLaterMessage == null) {
        break missingId;
      }

      id = R.id.no_active_task_title;
      TranslatableCompatTextView noActiveTaskTitle = (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (noActiveTaskTitle == null) {
        break missingId;
      }

      id = R.id.see_program_details;
      TranslatableCompatTextView seeProgramDetails = (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (seeProgramDetails == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EmptyTaskBinding((LinearLayout) rootView, checkBackLaterMessage, noActiveTaskTitle, seeProgramDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
