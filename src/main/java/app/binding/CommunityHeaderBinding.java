/*
 * Binds the views of an already existing community header: three buttons, two images, a progress
 * bar and three text views. Only bind is offered, so the header's LinearLayout must have been
 * created by other code. bind fetches the nine children one after another and stops at the first
 * absent one. It returns a binding only when all nine are found, so every public field of a
 * returned binding is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.senegence.android.senedots.R;

/**
 * Holds the views of the community header: cover, avatar, title, group and description, and the
 * join, members and show-more buttons.
 */
public final class CommunityHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableMaterialButton btnCommunityAction;

  @NonNull
  public final TranslatableMaterialButton btnMembers;

  @NonNull
  public final TranslatableMaterialButton btnShowMore;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  /**
   * Bound as its own required view. A header layout without a progress_community_action child
   * fails in bind even if the button that shares its prefix is present.
   */
  @NonNull
  public final ProgressBar progressCommunityAction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvTitle;

  private CommunityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableMaterialButton btnCommunityAction,
      @NonNull TranslatableMaterialButton btnMembers,
      @NonNull TranslatableMaterialButton btnShowMore, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCover, @NonNull ProgressBar progressCommunityAction,
      @NonNull TextView tvDescription, @NonNull TextView tvGroup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCommunityAction = btnCommunityAction;
    this.btnMembers = btnMembers;
    this.btnShowMore = btnShowMore;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.progressCommunityAction = progressCommunityAction;
    this.tvDescription = tvDescription;
    this.tvGroup = tvGroup;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHeaderBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after a break it still holds the failing id. The
    // checks run in the order written below, so if both btn_members and iv_cover were missing, the
    // exception would name btn_members, which is looked up first.
    int id;
    missingId: {
      id = R.id.btn_community_action;
      // findChildViewById is generic, so the cast to TranslatableMaterialButton happens on this
      // assignment. A view with this id that has a different class throws ClassCastException here
      // rather than returning null.
      TranslatableMaterialButton btnCommunityAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunityAction == null) {
        break missingId;
      }

      id = R.id.btn_members;
      TranslatableMaterialButton btnMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnMembers == null) {
        break missingId;
      }

      id = R.id.btn_show_more;
      TranslatableMaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progress_community_action;
      ProgressBar progressCommunityAction = ViewBindings.findChildViewById(rootView, id);
      if (progressCommunityAction == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to LinearLayout, so a header
      // with another root type throws ClassCastException at this point.
      return new CommunityHeaderBinding((LinearLayout) rootView, btnCommunityAction, btnMembers,
          btnShowMore, ivAvatar, ivCover, progressCommunityAction, tvDescription, tvGroup, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
