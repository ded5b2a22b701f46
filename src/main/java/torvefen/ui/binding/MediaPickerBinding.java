/*
 * Binds a media picker dialog: a ConstraintLayout root with two cards and texts for the title,
 * select image, take photo and cancel actions. inflate creates the root detached, adds it to
 * parent if asked, and passes it to bind. bind looks up the six children in order and throws with
 * the resource name of the first one missing. The root is cast and the binding built only after
 * every child is found, so a partly matching layout never yields a binding.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.Id;
import app.resources.Layout2;

public final class MediaPickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * The field name keeps the underscore of its id, Id.card_cancel, while bind's local variable is
   * cardCancel; both refer to the same view.
   */
  @NonNull
  public final MaterialCardView card_cancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectImage;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  private MediaPickerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCardView card, @NonNull final MaterialCardView card_cancel,
      @NonNull final TextView tvCancel, @NonNull final TextView tvSelectImage,
      @NonNull final TextView tvTakePhoto, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.card_cancel = card_cancel;
    this.tvCancel = tvCancel;
    this.tvSelectImage = tvSelectImage;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must not be null when attachToParent is true, because addView is called on it. When the
   * flag is false, parent only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static MediaPickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(Layout2.dialog_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPickerBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.card;
      final MaterialCardView card;
      card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Checked right after card, so a layout lacking both cards reports card, not card_cancel.
      id = Id.card_cancel;
      final MaterialCardView cardCancel;
      cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      id = Id.tvCancel;
      final TextView tvCancel;
      tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = Id.tvSelectImage;
      final TextView tvSelectImage;
      tvSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImage == null) {
        break missingId;
      }

      id = Id.tvTakePhoto;
      final TextView tvTakePhoto;
      tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = Id.tvTitle;
      final TextView tvTitle;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MediaPickerBinding((ConstraintLayout) rootView, card, cardCancel, tvCancel, tvSelectImage, tvTakePhoto, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
