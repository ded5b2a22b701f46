/*
 * Holds the confirmation sheet's views as typed fields. inflate builds the sheet layout, adds it
 * to parent only on request, and passes the root to bind. bind resolves all eight children by id
 * in a fixed order before building the instance, so a half-filled binding never exists. getRoot
 * returns the LinearLayout root for the caller to show or attach.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.senegence.android.senedots.R;

/**
 * Binding of the script-send confirmation sheet: the contact and event images, the title and the
 * three answer buttons.
 */
public final class ScriptSendConfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCompleted;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivContactIcon;

  @NonNull
  public final ShapeableImageView ivEventCover;

  @NonNull
  public final ShapeableImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  private ScriptSendConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCompleted, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull ImageView ivAvatar,
      @NonNull ShapeableImageView ivContactIcon, @NonNull ShapeableImageView ivEventCover,
      @NonNull ShapeableImageView ivPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivAvatar = ivAvatar;
    this.ivContactIcon = ivContactIcon;
    this.ivEventCover = ivEventCover;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is nullable, but attachToParent true calls addView on it, so a null parent only works
   * with false.
   */
  @NonNull
  public static ScriptSendConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the layout pick up parent's layout params while addView alone does the
    // attaching.
    View root = inflater.inflate(R.layout.script_send_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptSendConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_completed, btn_no, btn_yes, iv_avatar, iv_contact_icon, iv_event_cover,
    // iv_play, tv_title and stop at the first null; with btn_no and tv_title both absent, id is
    // left on btn_no and only that name is reported.
    missingId: {
      id = R.id.btn_completed;
      MaterialButton btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }
      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }
      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.iv_contact_icon;
      ShapeableImageView ivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIcon == null) {
        break missingId;
      }
      id = R.id.iv_event_cover;
      ShapeableImageView ivEventCover = ViewBindings.findChildViewById(rootView, id);
      if (ivEventCover == null) {
        break missingId;
      }
      id = R.id.iv_play;
      ShapeableImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root cast requires a LinearLayout; any other root type throws ClassCastException
      // instead of the missing-id error.
      return new ScriptSendConfirmationBinding((LinearLayout) rootView, btnCompleted, btnNo,
          btnYes, ivAvatar, ivContactIcon, ivEventCover, ivPlay, tvTitle);
    }
    // Reached only through a break, when id still names the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
