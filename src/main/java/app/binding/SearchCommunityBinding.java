/*
 * Binds a search result row for a community under a RelativeLayout root: a
 * SelectableRoundedImageView cover, a community name and a group name. inflate builds
 * include_item_search_community and calls bind, which finds the three children in order and throws
 * a NullPointerException naming the first absent ID. The container field is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.senegence.android.senedots.R;

public final class SearchCommunityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView communityCover;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RelativeLayout container;

  private SearchCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView communityCover, @NonNull TextView communityName,
      @NonNull TextView groupName, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.communityCover = communityCover;
    this.communityName = communityName;
    this.groupName = groupName;
    this.container = container;
  }

  @NonNull
  public static SearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The root joins it through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_item_search_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.community_cover;
      SelectableRoundedImageView communityCover = ViewBindings.findChildViewById(rootView, id);
      if (communityCover == null) {
        break missingId;
      }

      id = R.id.community_name;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // container is the root cast to RelativeLayout rather than a looked-up child, so it refers
      // to the same view the rootView field holds.
      RelativeLayout container = (RelativeLayout) rootView;

      return new SearchCommunityBinding((RelativeLayout) rootView, communityCover, communityName,
          groupName, container);
    }
    // The resource name has package:type/entry form, so a missing group name is reported with a
    // name ending in id/group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
