/*
 * Binds a subject title row: a RelativeLayout found by the id root and a TextView subject_title,
 * inside a RelativeLayout root view. bind resolves root before subject_title and throws with the
 * resource name of the first one missing, so a layout lacking both reports root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class SubjectTitleBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is found among the descendants of rootView by findChildViewById, which skips the view it
   * is given. So this is an inner RelativeLayout, separate from the private rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView subjectTitle;

  private SubjectTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.root = root;
    this.subjectTitle = subjectTitle;
  }

  @NonNull
  public static SubjectTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      // The outer view is cast to RelativeLayout only after both lookups pass, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new SubjectTitleBinding((RelativeLayout) rootView, root, subjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
