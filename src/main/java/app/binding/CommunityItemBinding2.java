/*
 * Binds an inflated item layout with a ConstraintLayout root to typed references for its eight
 * child views: two action buttons, each with its own circular progress indicator, a rounded avatar
 * image, and three text views. bind resolves each child by id in a set order and stops at the
 * first absent one with a NullPointerException that names its resource. Only when all eight are
 * found does it cast the root and call the private constructor, which stores every reference in a
 * final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.senegence.android.senedots.R;

public final class CommunityItemBinding2 {
  /**
   * Root of the item. The cast at the end of bind guarantees it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableMaterialButton btnCommunityAction;

  @NonNull
  public final TranslatableMaterialButton btnLeave;

  @NonNull
  public final SelectableRoundedImageView ivAvatar;

  @NonNull
  public final CircularProgressIndicator progressCommunityAction;

  @NonNull
  public final CircularProgressIndicator progressLeaveCommunity;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TranslatableCompatTextView tvMembers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private CommunityItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableMaterialButton btnCommunityAction,
      @NonNull TranslatableMaterialButton btnLeave, @NonNull SelectableRoundedImageView ivAvatar,
      @NonNull CircularProgressIndicator progressCommunityAction,
      @NonNull CircularProgressIndicator progressLeaveCommunity,
      @NonNull TextView tvGroupName, @NonNull TranslatableCompatTextView tvMembers,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommunityAction = btnCommunityAction;
    this.btnLeave = btnLeave;
    this.ivAvatar = ivAvatar;
    this.progressCommunityAction = progressCommunityAction;
    this.progressLeaveCommunity = progressLeaveCommunity;
    this.tvGroupName = tvGroupName;
    this.tvMembers = tvMembers;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CommunityItemBinding2 bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it carries the id of the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block to the throw below. The order of the lookups fixes
    // which id is named when more than one view is missing.
    missingId: {
      id = R.id.btn_community_action;
      // findChildViewById returns null when no view under the root has this id. Either way,
      // binding ends at the first such miss.
      TranslatableMaterialButton btnCommunityAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunityAction == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      TranslatableMaterialButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SelectableRoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progress_community_action;
      // Each indicator is its own required lookup. Given this order, a missing
      // progress_community_action is reported even if progress_leave_community is also absent.
      CircularProgressIndicator progressCommunityAction = ViewBindings.findChildViewById(rootView, id);
      if (progressCommunityAction == null) {
        break missingId;
      }

      id = R.id.progress_leave_community;
      CircularProgressIndicator progressLeaveCommunity = ViewBindings.findChildViewById(rootView, id);
      if (progressLeaveCommunity == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TranslatableCompatTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast waits until every lookup succeeds. A root of another type therefore fails here
      // with ClassCastException rather than with the missing-view error.
      return new CommunityItemBinding2((ConstraintLayout) rootView, btnCommunityAction, btnLeave,
          ivAvatar, progressCommunityAction, progressLeaveCommunity, tvGroupName, tvMembers,
          tvTitle);
    }
    // Maps the integer id left by the break to its resource name, so the error says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
