/*
 * Wraps a contact row whose ConstraintLayout root holds an avatar image, a check image and a name
 * text, and gives them as final fields. bind resolves them in the order avatar, check, name and
 * builds the binding only when all three exist. getRoot returns the root the binding was made
 * from.
 */
package torvefen.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.Id;

public final class ContactItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCheck;

  @NonNull
  public final TextView tvContactName;

  private ContactItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShapeableImageView ivAvatar, @NonNull final ShapeableImageView ivCheck,
      @NonNull final TextView tvContactName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvContactName = tvContactName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.ivAvatar;
      final ShapeableImageView ivAvatar;
      ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Example: with ivAvatar present and ivCheck absent, id is left at Id.ivCheck when the block
      // is exited, so the error names ivCheck and tvContactName is never searched for.
      id = Id.ivCheck;
      final ShapeableImageView ivCheck;
      ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = Id.tvContactName;
      final TextView tvContactName;
      tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of any other type fails here with
      // ClassCastException after all three lookups have passed.
      return new ContactItemBinding((ConstraintLayout) rootView, ivAvatar, ivCheck, tvContactName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
