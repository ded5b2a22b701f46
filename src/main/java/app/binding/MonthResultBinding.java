/*
 * Binds one month result row under a ConstraintLayout root. The row holds date, result and
 * progress text, a circular progress indicator, checkmark and dollar images, an icon container and
 * a divider. bind looks up the eight children in a fixed order and either returns an instance
 * holding all of them or throws a NullPointerException naming the first ID it could not find.
 * Instances only hold the references.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.senegence.android.senedots.R;

public final class MonthResultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dollar;

  @NonNull
  public final RelativeLayout monthIconContainer;

  @NonNull
  public final CircularProgressIndicator monthResultCircleProgress;

  @NonNull
  public final TextView monthResultText;

  @NonNull
  public final TextView progress;

  private MonthResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark,
      @NonNull TextView date, @NonNull View divider, @NonNull ImageView dollar,
      @NonNull RelativeLayout monthIconContainer,
      @NonNull CircularProgressIndicator monthResultCircleProgress,
      @NonNull TextView monthResultText, @NonNull TextView progress) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.date = date;
    this.divider = divider;
    this.dollar = dollar;
    this.monthIconContainer = monthIconContainer;
    this.monthResultCircleProgress = monthResultCircleProgress;
    this.monthResultText = monthResultText;
    this.progress = progress;
  }

  @NonNull
  public static MonthResultBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID that failed.
    int id;
    // Any null lookup breaks out of this block and skips the return, falling through to the throw
    // below.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dollar;
      ImageView dollar = ViewBindings.findChildViewById(rootView, id);
      if (dollar == null) {
        break missingId;
      }

      id = R.id.month_icon_container;
      RelativeLayout monthIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (monthIconContainer == null) {
        break missingId;
      }

      id = R.id.month_result_circle_progress;
      // findChildViewById returns the view cast to the declared type. A view under this ID that is
      // not a CircularProgressIndicator throws ClassCastException rather than breaking out.
      CircularProgressIndicator monthResultCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (monthResultCircleProgress == null) {
        break missingId;
      }

      id = R.id.month_result_text;
      TextView monthResultText = ViewBindings.findChildViewById(rootView, id);
      if (monthResultText == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast runs last, only after every child has been found.
      return new MonthResultBinding((ConstraintLayout) rootView, checkmark, date, divider, dollar,
          monthIconContainer, monthResultCircleProgress, monthResultText, progress);
    }
    // getResourceName yields the package:type/entry name, so a missing progress view is reported
    // with a name ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
