/*
 * Holds typed references to a check image and a title text inside a LinearLayout row, so callers
 * reach them through fields instead of repeated lookups. bind searches below the given root for
 * each id in a fixed order, stops at the first absent one and throws with that id's resource name.
 * getRoot hands back the same root view that bind was given.
 */
package torvefen.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.Id;

public final class CheckableItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  private CheckableItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ShapeableImageView ivCheck, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout. The cast runs only after both children are found, so a wrong
   * root type shows up as a ClassCastException, not as a missing-id error.
   */
  @NonNull
  public static CheckableItemBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.ivCheck;
      final ShapeableImageView ivCheck;
      ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = Id.tvTitle;
      final TextView tvTitle;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CheckableItemBinding((LinearLayout) rootView, ivCheck, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
