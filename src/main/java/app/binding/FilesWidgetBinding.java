/*
 * Binds a files widget layout: a RecyclerView for the file list, a see-all label, and title and
 * description texts are found under a ConstraintLayout root. bind looks them up in field order and
 * casts each result to its declared type. It throws NullPointerException with the resource name of
 * the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import viewutil.ViewFinder;

public final class FilesWidgetBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvFiles;

  public final TranslatableCompatTextView tvSeeAll;

  public final TextView tvWidgetDescription;

  public final TextView tvWidgetTitle;

  private FilesWidgetBinding(ConstraintLayout rootView, RecyclerView rvFiles,
      TranslatableCompatTextView tvSeeAll, TextView tvWidgetDescription,
      TextView tvWidgetTitle) {
    this.rootView = rootView;
    this.rvFiles = rvFiles;
    this.tvSeeAll = tvSeeAll;
    this.tvWidgetDescription = tvWidgetDescription;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  /**
   * rootView must be a ConstraintLayout. That cast happens last, so a missing child is reported
   * before a wrong root type.
   */
  public static FilesWidgetBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that
    // returned null, for example R.id.tv_widget_title when only the title is absent.
    missingId: {
      id = R.id.rv_files;
      RecyclerView rvFiles = (RecyclerView) ViewFinder.findChild(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TranslatableCompatTextView tvSeeAll =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_widget_description;
      TextView tvWidgetDescription = (TextView) ViewFinder.findChild(rootView, id);
      if (tvWidgetDescription == null) {
        break missingId;
      }

      id = R.id.tv_widget_title;
      TextView tvWidgetTitle = (TextView) ViewFinder.findChild(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      return new FilesWidgetBinding((ConstraintLayout) rootView, rvFiles, tvSeeAll,
          tvWidgetDescription, tvWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
