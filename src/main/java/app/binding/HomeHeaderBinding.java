/*
 * Collects typed references to the views of a home header layout whose root is a
 * CoordinatorLayout. The only entry point is bind, which takes a tree the caller has already
 * inflated. bind looks up every required child by id in a fixed order and stops at the first
 * missing one. It throws a NullPointerException that names that id, so a binding is returned only
 * when every field could be filled. One child is an included layout, and its own
 * FeaturedCommunitiesBinding is built during the same pass. The root appears both as the private
 * rootView and as the public coordinatorRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder: all fields are final and set only by the private constructor, which only bind
 * calls. Every stored view passed a null check first, so none of the public fields is null on a
 * returned instance. No inflate method or root getter is declared here, so callers inflate the
 * layout themselves and use coordinatorRoot for the root.
 */
public final class HomeHeaderBinding {
    /**
     * The same object as coordinatorRoot, because bind passes the one cast root for both. Nothing
     * in this class reads it after construction.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    /**
     * Typed as plain View, so the lookup accepts whatever widget the layout puts under this id. A
     * caller that needs a specific subclass must cast it and will get ClassCastException if the
     * layout holds something else. points and tasks are stored the same way.
     */
    public final View badges;

    public final RecyclerView banner;

    public final CoordinatorLayout coordinatorRoot;

    public final RelativeLayout dailyInfoContainer;

    public final TranslatableCompatTextView dailyInfoText;

    /**
     * Holds a nested binding built from the included view with id featured_communities, not the
     * view itself. The children of the included layout are reached through this object.
     */
    public final FeaturedCommunitiesBinding featuredCommunities;

    public final RelativeLayout firstBlock;

    public final TextView firstCount;

    public final ImageView firstIcon;

    public final RelativeLayout headerMenuContainer;

    public final TranslatableCompatTextView helloText;

    public final ImageView iconNotifications;

    public final RelativeLayout iconNotificationsContainer;

    public final ImageView iconSearch;

    public final RelativeLayout iconSearchContainer;

    public final RelativeLayout logoContainer;

    public final SelectableRoundedImageView logoImage;

    public final CollapsingToolbarLayout mainCollapsing;

    public final RelativeLayout mainHeaderContent;

    public final FrameLayout pageContainer;

    public final View points;

    public final RelativeLayout secondBlock;

    public final TextView secondCount;

    public final ImageView secondIcon;

    public final LinearLayout shimmerAvatar;

    public final ShimmerFrameLayout shimmerViewContainer;

    public final View tasks;

    public final LinearLayout textContainer;

    public final RelativeLayout thirdBlock;

    public final TextView thirdCount;

    public final ImageView thirdIcon;

    public final CircleImageView userAvatar;

    public final RelativeLayout userProfileContainer;

    public final LinearLayout userProgressLayout;

    public final RelativeLayout yanChatBot;

    public final TextView ynbCampaignName;

    public final TranslatableCompatTextView ynbCampaignWeek;

    /**
     * Each argument is stored under the matching field. bind passes them in this exact order, and
     * many neighbours share a type (RelativeLayout, TextView, ImageView,
     * TranslatableCompatTextView). Reordering either list can still compile while silently
     * attaching, say, secondCount to firstCount. Keep this signature and the call in bind changing
     * together.
     */
    private HomeHeaderBinding(CoordinatorLayout rootView,
                              AppBarLayout appBarLayout, View badges,
                              RecyclerView banner,
                              CoordinatorLayout coordinatorRoot,
                              RelativeLayout dailyInfoContainer,
                              TranslatableCompatTextView dailyInfoText,
                              FeaturedCommunitiesBinding featuredCommunities,
                              RelativeLayout firstBlock, TextView firstCount,
                              ImageView firstIcon,
                              RelativeLayout headerMenuContainer,
                              TranslatableCompatTextView helloText,
                              ImageView iconNotifications,
                              RelativeLayout iconNotificationsContainer,
                              ImageView iconSearch,
                              RelativeLayout iconSearchContainer,
                              RelativeLayout logoContainer,
                              SelectableRoundedImageView logoImage,
                              CollapsingToolbarLayout mainCollapsing,
                              RelativeLayout mainHeaderContent,
                              FrameLayout pageContainer, View points,
                              RelativeLayout secondBlock, TextView secondCount,
                              ImageView secondIcon,
                              LinearLayout shimmerAvatar,
                              ShimmerFrameLayout shimmerViewContainer,
                              View tasks, LinearLayout textContainer,
                              RelativeLayout thirdBlock, TextView thirdCount,
                              ImageView thirdIcon, CircleImageView userAvatar,
                              RelativeLayout userProfileContainer,
                              LinearLayout userProgressLayout,
                              RelativeLayout yanChatBot,
                              TextView ynbCampaignName,
                              TranslatableCompatTextView ynbCampaignWeek) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.badges = badges;
        this.banner = banner;
        this.coordinatorRoot = coordinatorRoot;
        this.dailyInfoContainer = dailyInfoContainer;
        this.dailyInfoText = dailyInfoText;
        this.featuredCommunities = featuredCommunities;
        this.firstBlock = firstBlock;
        this.firstCount = firstCount;
        this.firstIcon = firstIcon;
        this.headerMenuContainer = headerMenuContainer;
        this.helloText = helloText;
        this.iconNotifications = iconNotifications;
        this.iconNotificationsContainer = iconNotificationsContainer;
        this.iconSearch = iconSearch;
        this.iconSearchContainer = iconSearchContainer;
        this.logoContainer = logoContainer;
        this.logoImage = logoImage;
        this.mainCollapsing = mainCollapsing;
        this.mainHeaderContent = mainHeaderContent;
        this.pageContainer = pageContainer;
        this.points = points;
        this.secondBlock = secondBlock;
        this.secondCount = secondCount;
        this.secondIcon = secondIcon;
        this.shimmerAvatar = shimmerAvatar;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tasks = tasks;
        this.textContainer = textContainer;
        this.thirdBlock = thirdBlock;
        this.thirdCount = thirdCount;
        this.thirdIcon = thirdIcon;
        this.userAvatar = userAvatar;
        this.userProfileContainer = userProfileContainer;
        this.userProgressLayout = userProgressLayout;
        this.yanChatBot = yanChatBot;
        this.ynbCampaignName = ynbCampaignName;
        this.ynbCampaignWeek = ynbCampaignWeek;
    }

    /**
     * Builds the binding in a single forward pass. Views found before a failed lookup are
     * discarded, because the method then throws instead of returning. If the layout repeats an id,
     * the first match the search meets is bound.
     */
    public static HomeHeaderBinding bind(View rootView) {
        int id;
        // Each lookup records its id first so a missing view can be reported by name.
        missingId:
        {
            // The library call returns a generic type that is cast to the local's declared type on
            // assignment. A view that exists but has another class, for example a plain Toolbar
            // under app_bar_layout, throws ClassCastException here, not the named missing-view
            // exception.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.badges;
            View badges = ViewBindings.findChildViewById(rootView, R.id.badges);
            if (badges == null) {
                break missingId;
            }

            id = R.id.banner;
            RecyclerView banner = ViewBindings.findChildViewById(rootView, R.id.banner);
            if (banner == null) {
                break missingId;
            }

            // The root is cast directly and not searched for, because the lookup helper only
            // searches below the root. Since this cast sits after the banner lookup, a root that
            // is not a CoordinatorLayout throws ClassCastException only once app_bar_layout,
            // badges and banner have been found.
            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

            id = R.id.daily_info_container;
            RelativeLayout dailyInfoContainer = ViewBindings.findChildViewById(rootView, R.id.daily_info_container);
            if (dailyInfoContainer == null) {
                break missingId;
            }

            id = R.id.daily_info_text;
            TranslatableCompatTextView dailyInfoText = ViewBindings.findChildViewById(rootView, R.id.daily_info_text);
            if (dailyInfoText == null) {
                break missingId;
            }

            id = R.id.featured_communities;
            // Fetched as a plain View because it is the root of an included layout, whose own
            // children are bound next.
            View featuredCommunities = ViewBindings.findChildViewById(rootView, R.id.featured_communities);
            if (featuredCommunities == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never sees null. Any
            // exception it throws, including its own missing-view error, leaves this method
            // directly and skips the message built at the end.
            FeaturedCommunitiesBinding binding_featuredCommunities = FeaturedCommunitiesBinding.bind(featuredCommunities);

            // The three counter blocks each need a container, a count TextView and an icon, and
            // each piece has its own lookup. A missing piece is therefore reported by its exact
            // id, such as first_count, not just by its block.
            id = R.id.first_block;
            RelativeLayout firstBlock = ViewBindings.findChildViewById(rootView, R.id.first_block);
            if (firstBlock == null) {
                break missingId;
            }

            id = R.id.first_count;
            TextView firstCount = ViewBindings.findChildViewById(rootView, R.id.first_count);
            if (firstCount == null) {
                break missingId;
            }

            id = R.id.first_icon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, R.id.first_icon);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.header_menu_container;
            RelativeLayout headerMenuContainer = ViewBindings.findChildViewById(rootView, R.id.header_menu_container);
            if (headerMenuContainer == null) {
                break missingId;
            }

            id = R.id.hello_text;
            TranslatableCompatTextView helloText = ViewBindings.findChildViewById(rootView, R.id.hello_text);
            if (helloText == null) {
                break missingId;
            }

            // The notification and search icons are required separately from their containers. A
            // layout that keeps a container but drops the icon still fails at this point.
            id = R.id.icon_notifications;
            ImageView iconNotifications = ViewBindings.findChildViewById(rootView, R.id.icon_notifications);
            if (iconNotifications == null) {
                break missingId;
            }

            id = R.id.icon_notifications_container;
            RelativeLayout iconNotificationsContainer = ViewBindings.findChildViewById(rootView, R.id.icon_notifications_container);
            if (iconNotificationsContainer == null) {
                break missingId;
            }

            id = R.id.icon_search;
            ImageView iconSearch = ViewBindings.findChildViewById(rootView, R.id.icon_search);
            if (iconSearch == null) {
                break missingId;
            }

            id = R.id.icon_search_container;
            RelativeLayout iconSearchContainer = ViewBindings.findChildViewById(rootView, R.id.icon_search_container);
            if (iconSearchContainer == null) {
                break missingId;
            }

            id = R.id.logo_container;
            RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, R.id.logo_container);
            if (logoContainer == null) {
                break missingId;
            }

            id = R.id.logo_image;
            // The layout must declare this third-party rounded image class, or a subclass of it,
            // under logo_image; a plain ImageView there fails the cast.
            SelectableRoundedImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logo_image);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.main_collapsing;
            CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, R.id.main_collapsing);
            if (mainCollapsing == null) {
                break missingId;
            }

            id = R.id.main_header_content;
            RelativeLayout mainHeaderContent = ViewBindings.findChildViewById(rootView, R.id.main_header_content);
            if (mainHeaderContent == null) {
                break missingId;
            }

            id = R.id.page_container;
            // Required like every other view, so a layout without page_container cannot be bound
            // at all, not even with that one field left empty.
            FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, R.id.page_container);
            if (pageContainer == null) {
                break missingId;
            }

            id = R.id.points;
            View points = ViewBindings.findChildViewById(rootView, R.id.points);
            if (points == null) {
                break missingId;
            }

            id = R.id.second_block;
            RelativeLayout secondBlock = ViewBindings.findChildViewById(rootView, R.id.second_block);
            if (secondBlock == null) {
                break missingId;
            }

            id = R.id.second_count;
            TextView secondCount = ViewBindings.findChildViewById(rootView, R.id.second_count);
            if (secondCount == null) {
                break missingId;
            }

            id = R.id.second_icon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, R.id.second_icon);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.shimmer_avatar;
            LinearLayout shimmerAvatar = ViewBindings.findChildViewById(rootView, R.id.shimmer_avatar);
            if (shimmerAvatar == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            // Must be a ShimmerFrameLayout, the loading-placeholder container from the shimmer
            // library. The earlier shimmer_avatar only has to be a LinearLayout.
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.tasks;
            View tasks = ViewBindings.findChildViewById(rootView, R.id.tasks);
            if (tasks == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, R.id.text_container);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.third_block;
            RelativeLayout thirdBlock = ViewBindings.findChildViewById(rootView, R.id.third_block);
            if (thirdBlock == null) {
                break missingId;
            }

            id = R.id.third_count;
            TextView thirdCount = ViewBindings.findChildViewById(rootView, R.id.third_count);
            if (thirdCount == null) {
                break missingId;
            }

            id = R.id.third_icon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, R.id.third_icon);
            if (thirdIcon == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            // The layout must place a CircleImageView, from the de.hdodenhof library, under
            // user_avatar; any other image class fails the cast.
            CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, R.id.user_avatar);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_profile_container;
            RelativeLayout userProfileContainer = ViewBindings.findChildViewById(rootView, R.id.user_profile_container);
            if (userProfileContainer == null) {
                break missingId;
            }

            id = R.id.user_progress_layout;
            LinearLayout userProgressLayout = ViewBindings.findChildViewById(rootView, R.id.user_progress_layout);
            if (userProgressLayout == null) {
                break missingId;
            }

            id = R.id.yan_chat_bot;
            RelativeLayout yanChatBot = ViewBindings.findChildViewById(rootView, R.id.yan_chat_bot);
            if (yanChatBot == null) {
                break missingId;
            }

            id = R.id.ynb_campaign_name;
            TextView ynbCampaignName = ViewBindings.findChildViewById(rootView, R.id.ynb_campaign_name);
            if (ynbCampaignName == null) {
                break missingId;
            }

            id = R.id.ynb_campaign_week;
            // Last lookup. Only when it succeeds does control reach the constructor; otherwise id
            // stays R.id.ynb_campaign_week for the error path below.
            TranslatableCompatTextView ynbCampaignWeek = ViewBindings.findChildViewById(rootView, R.id.ynb_campaign_week);
            if (ynbCampaignWeek == null) {
                break missingId;
            }

            // The root is cast again for the private field, so rootView and coordinatorRoot are
            // always the same object. The nested binding goes in, not the raw featured_communities
            // view.
            return new HomeHeaderBinding((CoordinatorLayout) rootView, appBarLayout, badges, banner,
                    coordinatorRoot, dailyInfoContainer, dailyInfoText, binding_featuredCommunities,
                    firstBlock, firstCount, firstIcon, headerMenuContainer, helloText,
                    iconNotifications, iconNotificationsContainer, iconSearch, iconSearchContainer,
                    logoContainer, logoImage, mainCollapsing, mainHeaderContent, pageContainer,
                    points, secondBlock, secondCount, secondIcon, shimmerAvatar,
                    shimmerViewContainer, tasks, textContainer, thirdBlock, thirdCount, thirdIcon,
                    userAvatar, userProfileContainer, userProgressLayout, yanChatBot, ynbCampaignName,
                    ynbCampaignWeek);
        }
        // Reached only through a break, so id names the lookup that returned null. If user_avatar
        // is missing, id is R.id.user_avatar, getResourceName gives "<package>:id/user_avatar",
        // and the message reads "Missing required view with ID: <package>:id/user_avatar".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers do not have to declare or catch
        // it, and an unusable layout fails immediately at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
