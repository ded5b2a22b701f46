/*
 * Wraps a leaderboard row layout so its twenty-one child views are reachable as typed fields.
 * inflate only ever inflates item_leaderboard, while bind accepts any inflated root that is a
 * LinearLayout and contains every one of the looked-up IDs. bind checks the IDs in a fixed order
 * and constructs the instance only when all are present. Otherwise it throws for the first one
 * absent. Since every view is required, any layout handed to bind must declare all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * A leaderboard row. The same binding serves item_leaderboard, item_ranking_leaderboard and item_widget_leaderboard, so each of those layouts carries all of these views.
 */
public final class LeaderboardItemBinding {
    /**
     * The row root as passed to bind and cast to LinearLayout, exposed only through getRoot.
     */
    private final LinearLayout rootView;

    public final ImageView arrowNavigateToCommunity;

    /**
     * One of two CircleImageView fields, bound from the avatar ID. userAvatar comes from the
     * separate user_avatar ID.
     */
    public final CircleImageView avatar;

    public final TextView communityLabel;

    /**
     * container, contentContainer, divider, emptyStateContainer and viewDetailsButton are typed as
     * plain View, so only View methods are available on them without a cast.
     */
    public final View container;

    public final View contentContainer;

    public final View divider;

    public final View emptyStateContainer;

    public final TranslatableCompatTextView emptyStateMessage;

    public final TranslatableCompatTextView emptyStateTitle;

    public final TextView fullName;

    public final TextView leaderboardTitle;

    public final TextView points;

    public final TextView rank;

    public final ImageView rankIcon;

    /**
     * A RecyclerView held inside the row itself, separate from whatever list holds the row.
     */
    public final RecyclerView ranksList;

    public final TextView scoreDataType;

    public final TextView scoreLabel;

    public final ImageView starIcon;

    public final TextView totalPoints;

    public final CircleImageView userAvatar;

    public final View viewDetailsButton;

    /**
     * Private, so instances come only from bind, which passes a found, non-null view for every
     * argument.
     */
    private LeaderboardItemBinding(LinearLayout rootView, ImageView arrowNavigateToCommunity, CircleImageView avatar, TextView communityLabel, View container, View contentContainer, View divider, View emptyStateContainer, TranslatableCompatTextView emptyStateMessage, TranslatableCompatTextView emptyStateTitle, TextView fullName, TextView leaderboardTitle, TextView points, TextView rank, ImageView rankIcon, RecyclerView ranksList, TextView scoreDataType, TextView scoreLabel, ImageView starIcon, TextView totalPoints, CircleImageView userAvatar, View viewDetailsButton) {
        this.rootView = rootView;
        this.arrowNavigateToCommunity = arrowNavigateToCommunity;
        this.avatar = avatar;
        this.communityLabel = communityLabel;
        this.container = container;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyStateMessage = emptyStateMessage;
        this.emptyStateTitle = emptyStateTitle;
        this.fullName = fullName;
        this.leaderboardTitle = leaderboardTitle;
        this.points = points;
        this.rank = rank;
        this.rankIcon = rankIcon;
        this.ranksList = ranksList;
        this.scoreDataType = scoreDataType;
        this.scoreLabel = scoreLabel;
        this.starIcon = starIcon;
        this.totalPoints = totalPoints;
        this.userAvatar = userAvatar;
        this.viewDetailsButton = viewDetailsButton;
    }

    /**
     * Returns the row root, which is the view to hand to a container or list holder rather than
     * any of the child fields.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add getRoot() to a
     * container.
     */
    public static LeaderboardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LeaderboardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only item_leaderboard is inflated here, so other row layouts must be inflated by the
        // caller and passed to bind. attachToRoot is false so the layout root comes back, with
        // parent supplying its layout params when non-null.
        View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
        if (attachToParent) {
            // Attaching happens here, so parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing ID throws after the root is already in parent.
        return bind(root);
    }

    public static LeaderboardItemBinding bind(View rootView) {
        // Assigned before each lookup, so when a lookup fails it still holds the ID that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, skipping the
        // remaining lookups.
        missingId: {
            id = R.id.arrow_navigate_to_community;
            ImageView arrowNavigateToCommunity = ViewBindings.findChildViewById(rootView, id);
            if (arrowNavigateToCommunity == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.community_label;
            TextView communityLabel = ViewBindings.findChildViewById(rootView, id);
            if (communityLabel == null) {
                break missingId;
            }

            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_container;
            View contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.empty_state_container;
            View emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateContainer == null) {
                break missingId;
            }

            id = R.id.empty_state_message;
            TranslatableCompatTextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateMessage == null) {
                break missingId;
            }

            id = R.id.empty_state_title;
            TranslatableCompatTextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTitle == null) {
                break missingId;
            }

            id = R.id.full_name;
            TextView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.leaderboard_title;
            TextView leaderboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardTitle == null) {
                break missingId;
            }

            id = R.id.points;
            TextView points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.rank;
            TextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            id = R.id.rank_icon;
            ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
            if (rankIcon == null) {
                break missingId;
            }

            id = R.id.ranks_list;
            RecyclerView ranksList = ViewBindings.findChildViewById(rootView, id);
            if (ranksList == null) {
                break missingId;
            }

            id = R.id.score_data_type;
            TextView scoreDataType = ViewBindings.findChildViewById(rootView, id);
            if (scoreDataType == null) {
                break missingId;
            }

            id = R.id.score_label;
            TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (scoreLabel == null) {
                break missingId;
            }

            id = R.id.star_icon;
            ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }

            id = R.id.total_points;
            TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
            if (totalPoints == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.view_details_button;
            View viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailsButton == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new LeaderboardItemBinding((LinearLayout) rootView, arrowNavigateToCommunity, avatar, communityLabel, container, contentContainer, divider, emptyStateContainer, emptyStateMessage, emptyStateTitle, fullName, leaderboardTitle, points, rank, rankIcon, ranksList, scoreDataType, scoreLabel, starIcon, totalPoints, userAvatar, viewDetailsButton);
        }
        // Converts the ID to its resource name, so a layout without star_icon, for example, is
        // reported by that name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
