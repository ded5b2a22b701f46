/*
 * Binds an inflated list-row layout whose root is a SwipeLayout to typed references for its child
 * views: an avatar, name, status and time labels, read and type icons, a membership container, and
 * delete and mark-as-read buttons with their icons and text. A caller passes the inflated root to
 * bind. bind looks up every child by id in a fixed order. It either returns a fully populated
 * instance or throws naming the first id it could not find. The instance holds only final
 * references, so it is built once per root and never changes afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import com.senegence.android.senedots.R;

/**
 * Every public field is non-null once bind returns, because bind refuses to construct the object
 * if any lookup yields null.
 */
public final class CommunityItemBinding3 {
  /**
   * The inflated root. bind stores this same SwipeLayout object here and in swipeLayout, so the
   * two fields refer to one view.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView communityAvatar;

  @NonNull
  public final RelativeLayout communityMembershipContainer;

  @NonNull
  public final TextView communityMembershipRequestStatus;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final ImageView communityReadMarkIcon;

  @NonNull
  public final TextView communityStatusLabel;

  @NonNull
  public final TextView communityTimeStamp;

  @NonNull
  public final ImageView communityTypeIcon;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final ImageView deleteButtonIcon;

  @NonNull
  public final TranslatableCompatTextView deleteButtonText;

  @NonNull
  public final RelativeLayout markAsReadButton;

  @NonNull
  public final ImageView markAsReadButtonIcon;

  @NonNull
  public final TranslatableCompatTextView markAsReadButtonText;

  @NonNull
  public final RelativeLayout notificationContainer;

  /**
   * Not looked up by id: it is the root itself, cast in bind.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor stores each reference without further checks.
   */
  private CommunityItemBinding3(@NonNull SwipeLayout rootView,
      @NonNull SelectableRoundedImageView communityAvatar,
      @NonNull RelativeLayout communityMembershipContainer,
      @NonNull TextView communityMembershipRequestStatus, @NonNull TextView communityName,
      @NonNull ImageView communityReadMarkIcon, @NonNull TextView communityStatusLabel,
      @NonNull TextView communityTimeStamp, @NonNull ImageView communityTypeIcon,
      @NonNull RelativeLayout deleteButton, @NonNull ImageView deleteButtonIcon,
      @NonNull TranslatableCompatTextView deleteButtonText,
      @NonNull RelativeLayout markAsReadButton, @NonNull ImageView markAsReadButtonIcon,
      @NonNull TranslatableCompatTextView markAsReadButtonText,
      @NonNull RelativeLayout notificationContainer, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.communityAvatar = communityAvatar;
    this.communityMembershipContainer = communityMembershipContainer;
    this.communityMembershipRequestStatus = communityMembershipRequestStatus;
    this.communityName = communityName;
    this.communityReadMarkIcon = communityReadMarkIcon;
    this.communityStatusLabel = communityStatusLabel;
    this.communityTimeStamp = communityTimeStamp;
    this.communityTypeIcon = communityTypeIcon;
    this.deleteButton = deleteButton;
    this.deleteButtonIcon = deleteButtonIcon;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButton = markAsReadButton;
    this.markAsReadButtonIcon = markAsReadButtonIcon;
    this.markAsReadButtonText = markAsReadButtonText;
    this.notificationContainer = notificationContainer;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static CommunityItemBinding3 bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, which the error message below reports.
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported. ViewBindings.findChildViewById searches below the root, not the
      // root view itself, and returns null rather than throwing when nothing matches.
      id = R.id.community_avatar;
      SelectableRoundedImageView communityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (communityAvatar == null) {
        break missingId;
      }

      id = R.id.community_membership_container;
      RelativeLayout communityMembershipContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityMembershipContainer == null) {
        break missingId;
      }

      id = R.id.community_membership_request_status;
      TextView communityMembershipRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (communityMembershipRequestStatus == null) {
        break missingId;
      }

      id = R.id.community_name;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.community_read_mark_icon;
      ImageView communityReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (communityReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.community_status_label;
      TextView communityStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (communityStatusLabel == null) {
        break missingId;
      }

      id = R.id.community_time_stamp;
      TextView communityTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (communityTimeStamp == null) {
        break missingId;
      }

      id = R.id.community_type_icon;
      ImageView communityTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (communityTypeIcon == null) {
        break missingId;
      }

      id = R.id.delete_button;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_button_icon;
      ImageView deleteButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonIcon == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TranslatableCompatTextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button;
      RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButton == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button_icon;
      ImageView markAsReadButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButtonIcon == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button_text;
      TranslatableCompatTextView markAsReadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButtonText == null) {
        break missingId;
      }

      id = R.id.notification_container;
      RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup. A root that is not a SwipeLayout fails
      // here with ClassCastException rather than with the missing-view error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // Reached only when all fifteen lookups succeeded. The root is cast a second time for the
      // private rootView field, giving the same object as swipeLayout.
      return new CommunityItemBinding3((SwipeLayout) rootView, communityAvatar,
          communityMembershipContainer, communityMembershipRequestStatus, communityName,
          communityReadMarkIcon, communityStatusLabel, communityTimeStamp, communityTypeIcon,
          deleteButton, deleteButtonIcon, deleteButtonText, markAsReadButton, markAsReadButtonIcon,
          markAsReadButtonText, notificationContainer, swipeLayout);
    }
    // getResourceName turns the numeric id back into its full package:id/name form, so a missing
    // avatar yields a message ending in id/community_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    // Nothing here catches the exception, so it propagates to whoever called bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
