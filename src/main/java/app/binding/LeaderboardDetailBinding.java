/*
 * Wraps the item_leaderboard_header layout so callers reach its eleven child views through typed
 * fields instead of repeated ID lookups. A caller either inflates the layout through inflate,
 * which always ends in bind, or hands an already inflated root straight to bind. bind searches for
 * the views in a fixed order and constructs the instance only after every one is found. The first
 * ID it cannot find stops the search with an exception naming that ID. The root itself must be a
 * LinearLayout, because bind casts it once all lookups pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * The header row of a leaderboard's ranks: cover, description with show more, the community filter and the column labels.
 */
public final class LeaderboardDetailBinding {
    /**
     * The root view given to bind, already cast, and exposed only through getRoot.
     */
    private final LinearLayout rootView;

    public final ImageView communitiesArrowIcon;

    public final TranslatableCompatTextView communitiesFilter;

    public final RelativeLayout communitiesFilterRoot;

    public final ImageView leaderboardCover;

    public final TextView leaderboardDescription;

    public final TranslatableCompatTextView nameLabel;

    /**
     * Typed as plain View, so callers get only View methods on it without casting.
     */
    public final View participantsContainer;

    public final TranslatableCompatTextView participantsLabel;

    public final ImageView showMoreArrow;

    public final TranslatableCompatTextView showMoreButton;

    public final View showMoreContainer;

    /**
     * Private, so instances come only from bind, which passes a non-null view for each argument.
     */
    private LeaderboardDetailBinding(LinearLayout rootView, ImageView communitiesArrowIcon, TranslatableCompatTextView communitiesFilter, RelativeLayout communitiesFilterRoot, ImageView leaderboardCover, TextView leaderboardDescription, TranslatableCompatTextView nameLabel, View participantsContainer, TranslatableCompatTextView participantsLabel, ImageView showMoreArrow, TranslatableCompatTextView showMoreButton, View showMoreContainer) {
        this.rootView = rootView;
        this.communitiesArrowIcon = communitiesArrowIcon;
        this.communitiesFilter = communitiesFilter;
        this.communitiesFilterRoot = communitiesFilterRoot;
        this.leaderboardCover = leaderboardCover;
        this.leaderboardDescription = leaderboardDescription;
        this.nameLabel = nameLabel;
        this.participantsContainer = participantsContainer;
        this.participantsLabel = participantsLabel;
        this.showMoreArrow = showMoreArrow;
        this.showMoreButton = showMoreButton;
        this.showMoreContainer = showMoreContainer;
    }

    /**
     * Returns the outermost view of the layout, which is the view to place in a container rather
     * than any of the public children.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LeaderboardDetailBinding inflate(LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    public static LeaderboardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root instead of
        // parent. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.item_leaderboard_header, parent, false);
        // Attaching is done here instead, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout missing a required ID throws after its root
        // has already been added to parent.
        return bind(root);
    }

    public static LeaderboardDetailBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds exactly the ID that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below. The return
        // inside is reached only when all eleven views exist.
        missingId: {
            id = R.id.communities_arrow_icon;
            ImageView communitiesArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (communitiesArrowIcon == null) {
                break missingId;
            }

            id = R.id.communities_filter;
            TranslatableCompatTextView communitiesFilter = ViewBindings.findChildViewById(rootView, id);
            if (communitiesFilter == null) {
                break missingId;
            }

            id = R.id.communities_filter_root;
            RelativeLayout communitiesFilterRoot = ViewBindings.findChildViewById(rootView, id);
            if (communitiesFilterRoot == null) {
                break missingId;
            }

            id = R.id.leaderboard_cover;
            ImageView leaderboardCover = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardCover == null) {
                break missingId;
            }

            id = R.id.leaderboard_description;
            TextView leaderboardDescription = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardDescription == null) {
                break missingId;
            }

            id = R.id.name_label;
            TranslatableCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.participants_container;
            View participantsContainer = ViewBindings.findChildViewById(rootView, id);
            if (participantsContainer == null) {
                break missingId;
            }

            id = R.id.participants_label;
            TranslatableCompatTextView participantsLabel = ViewBindings.findChildViewById(rootView, id);
            if (participantsLabel == null) {
                break missingId;
            }

            id = R.id.show_more_arrow;
            ImageView showMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (showMoreArrow == null) {
                break missingId;
            }

            id = R.id.show_more_button;
            TranslatableCompatTextView showMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (showMoreButton == null) {
                break missingId;
            }

            id = R.id.show_more_container;
            View showMoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (showMoreContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, and it is
            // checked only after every child lookup has passed.
            return new LeaderboardDetailBinding((LinearLayout) rootView, communitiesArrowIcon, communitiesFilter, communitiesFilterRoot, leaderboardCover, leaderboardDescription, nameLabel, participantsContainer, participantsLabel, showMoreArrow, showMoreButton, showMoreContainer);
        }
        // Turns the numeric ID into its resource name, so a missing show_more_arrow, say, is
        // reported by name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, so with several absent, adding
        // one back reveals the next.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
