/*
 * Binds one community card row whose root is a ConstraintLayout. The row has a check container and
 * icon, a rounded cover image from the SelectableRoundedImageView library, several title and name
 * text views, and a participant count with its icon. bind resolves all nine children in sequence
 * and constructs the binding only when each one is present. Because there is no inflate method,
 * the row view must come from other code, and all field access goes through the instance that bind
 * returns.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.senegence.android.senedots.R;

/**
 * Holds one community card: cover, titles, group name, participant count and icon, and the check mark.
 */
public final class CommunityItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The check container and check icon are bound separately, so the layout must give both their
   * own ids. A container without an identified icon inside it still fails bind.
   */
  @NonNull
  public final FrameLayout checkContainer;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final SelectableRoundedImageView communityCover;

  @NonNull
  public final TextView communityGroupTitle;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView participantsCount;

  @NonNull
  public final ImageView participantsIcon;

  @NonNull
  public final TextView title;

  private CommunityItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout checkContainer, @NonNull ImageView checkIcon, @NonNull SelectableRoundedImageView communityCover, @NonNull TextView communityGroupTitle, @NonNull TextView communityTitle, @NonNull TextView groupName, @NonNull TextView participantsCount, @NonNull ImageView participantsIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkContainer = checkContainer;
    this.checkIcon = checkIcon;
    this.communityCover = communityCover;
    this.communityGroupTitle = communityGroupTitle;
    this.communityTitle = communityTitle;
    this.groupName = groupName;
    this.participantsCount = participantsCount;
    this.participantsIcon = participantsIcon;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemBinding bind(@NonNull View rootView) {
    // The labeled block and the shared id let one throw statement serve all nine lookups. After a
    // break, id holds the first missing id in the order below. For example, when group_name and
    // title are both absent, the message names group_name.
    int id;
    missingId: {
      id = R.id.check_container;
      FrameLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.community_cover;
      // The generic lookup casts on assignment, so a community_cover view that is a plain
      // ImageView throws ClassCastException rather than breaking to the missing-id path.
      SelectableRoundedImageView communityCover = ViewBindings.findChildViewById(rootView, id);
      if (communityCover == null) {
        break missingId;
      }

      id = R.id.community_group_title;
      TextView communityGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityGroupTitle == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.participants_count;
      TextView participantsCount = ViewBindings.findChildViewById(rootView, id);
      if (participantsCount == null) {
        break missingId;
      }

      id = R.id.participants_icon;
      ImageView participantsIcon = ViewBindings.findChildViewById(rootView, id);
      if (participantsIcon == null) {
        break missingId;
      }

      // R.id.title is a generic id name that the consecutive month and contact picker bindings
      // also look up. Here it must resolve to a TextView inside this row, and lookups search only
      // below rootView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument is known to be non-null at this point. The root cast to ConstraintLayout
      // fails with ClassCastException if the row's root is another layout type.
      return new CommunityItemBinding((ConstraintLayout) rootView, checkContainer, checkIcon, communityCover, communityGroupTitle, communityTitle, groupName, participantsCount, participantsIcon, title);
    }
    // Runs only after a break. The resource name of the failed id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
