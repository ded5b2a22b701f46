/*
 * Wraps an already-inflated view and resolves its eight required children into typed fields. Only
 * bind is offered, so the view must be created elsewhere and then passed in. bind checks each
 * child in field order and stops at the first absent one with a NullPointerException naming its
 * resource. Otherwise it casts the root to ConstraintLayout and builds the holder.
 */
package torvefen.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;

import com.google.android.material.imageview.ShapeableImageView;

public final class EventItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flActions;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivEventCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ShapeableImageView ivPlay;

  @NonNull
  public final TextView tvEventMessage;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventTime;

  private EventItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flActions,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivEventCover,
      @NonNull ImageView ivMore, @NonNull ShapeableImageView ivPlay,
      @NonNull TextView tvEventMessage, @NonNull TextView tvEventName,
      @NonNull TextView tvEventTime) {
    this.rootView = rootView;
    this.flActions = flActions;
    this.ivAvatar = ivAvatar;
    this.ivEventCover = ivEventCover;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.tvEventMessage = tvEventMessage;
    this.tvEventName = tvEventName;
    this.tvEventTime = tvEventTime;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the children of rootView rather than rootView
    // itself. A root that is not a ViewGroup therefore makes the first lookup, flActions, fail,
    // and the method throws for that id.
    missingId: {
      id = Id.flActions;
      // flActions is cast to ConstraintLayout, so a child with this id of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout flActions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flActions == null) {
        break missingId;
      }

      id = Id.ivAvatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = Id.ivEventCover;
      ShapeableImageView ivEventCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEventCover == null) {
        break missingId;
      }

      id = Id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = Id.ivPlay;
      ShapeableImageView ivPlay = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = Id.tvEventMessage;
      TextView tvEventMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventMessage == null) {
        break missingId;
      }

      id = Id.tvEventName;
      TextView tvEventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = Id.tvEventTime;
      TextView tvEventTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The root cast fails with
      // ClassCastException if the given view is not a ConstraintLayout.
      return new EventItemBinding((ConstraintLayout) rootView, flActions, ivAvatar, ivEventCover,
          ivMore, ivPlay, tvEventMessage, tvEventName, tvEventTime);
    }
    // getResourceName turns the saved int id into its full resource name, which is then appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
