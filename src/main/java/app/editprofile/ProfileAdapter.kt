/*
 * Feeds a RecyclerView the sections of a profile screen as a ListAdapter of ProfileItem. Each item
 * subtype maps to one ViewType and one holder class. The adapter keeps the last holder it created
 * for each type, so setLoading can reach them directly. It starts with four empty sections, and
 * setProfile replaces them with a header and a not-activated notice. updateItems swaps items by
 * type over the most recently submitted list, and a ProfileItem passed as a bind payload is drawn
 * in place of the stored one.
 */
package app.editprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.events.ClickEvent
import app.events.ProfileItem
import com.evrinex.core.profile.refactor.Profile
import com.senegence.android.senedots.R
import java.util.UUID

class ProfileAdapter(
    private val activity: AppCompatActivity,
    private val fullscreenContainer: FrameLayout?,
    private val onItemClick: (event: ClickEvent) -> Unit,
) :
    ListAdapter<ProfileItem, RecyclerView.ViewHolder>(FieldDiffCallback()) {

    /**
     * The ordinal is the view-type int. onCreateViewHolder and bindItem turn it back with
     * values(), so every entry needs a branch in all three when blocks.
     */
    enum class ViewType {
        HEADER,
        ATTRIBUTES,
        WIDGETS,
        COMMUNITY,
        USER_FEED,
        NOT_ACTIVATE
    }

    /**
     * Each field holds the most recent holder created for its type and is overwritten if another
     * one is created. setLoading reaches five of these six.
     */
    private var headerViewHolder: ProfileHeaderViewHolder? = null
    private var attributesViewHolder: CustomAttributesHolder? = null
    private var widgetsViewHolder: WidgetSectionHolder? = null
    private var communityViewHolder: CommunitiesHolder? = null
    private var userFeedViewHolder: FeedSectionHolder? = null
    private var notActivatedViewHolder: NotActivatedViewHolder? = null

    // The list last handed to submitList. ListAdapter's own list changes only once its diff is
    // done, so an update built on it while another is being diffed would drop that one.
    private var submitted: List<ProfileItem> = emptyList()

    // True while a feed page is being loaded
    @set:JvmName("updateIsLoading")
    var isLoading = false

    /**
     * Starts with header, attributes, widgets and community sections that carry only a random id.
     */
    init {
        submitList(
            listOf(
                ProfileItem.HeaderProfileItem(
                    UUID.randomUUID().toString()
                ),
                ProfileItem.AttributesProfileItem(
                    UUID.randomUUID().toString()
                ),
                ProfileItem.WidgetsProfileItem(
                    UUID.randomUUID().toString()
                ),
                ProfileItem.CommunityProfileItem(
                    UUID.randomUUID().toString()
                )
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        // The when is an expression with no else, so a new ProfileItem subtype will not compile
        // until it is mapped here.
        return when (getItem(position)) {
            is ProfileItem.HeaderProfileItem -> ViewType.HEADER.ordinal
            is ProfileItem.AttributesProfileItem -> ViewType.ATTRIBUTES.ordinal
            is ProfileItem.WidgetsProfileItem -> ViewType.WIDGETS.ordinal
            is ProfileItem.CommunityProfileItem -> ViewType.COMMUNITY.ordinal
            is ProfileItem.UserFeedProfileItem -> ViewType.USER_FEED.ordinal
            is ProfileItem.NotActivateProfileItem -> ViewType.NOT_ACTIVATE.ordinal
        }
    }

    /**
     * Each holder is inflated without attaching to parent and recorded in its field before being
     * returned.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = LayoutInflater.from(parent.context)
        .let { factory ->
            when (ViewType.values()[viewType]) {
                ViewType.HEADER ->
                    factory.inflate(R.layout.item_profile_header, parent, false)
                        .let {
                            ProfileHeaderViewHolder(it, onItemClick)
                                .also { holder ->
                                    headerViewHolder = holder
                                }
                        }

                ViewType.ATTRIBUTES ->
                    factory.inflate(R.layout.item_profile_attributes, parent, false)
                        .let {
                            CustomAttributesHolder(it)
                                .also { holder ->
                                    attributesViewHolder = holder
                                }
                        }

                ViewType.WIDGETS ->
                    factory.inflate(R.layout.item_profile_widgets, parent, false)
                        .let {
                            WidgetSectionHolder(activity,it, fullscreenContainer)
                                .also { holder ->
                                    widgetsViewHolder = holder
                                }
                        }

                ViewType.COMMUNITY ->
                    factory.inflate(R.layout.item_profile_community, parent, false)
                        .let {
                            CommunitiesHolder(it, onItemClick)
                                .also { holder ->
                                    communityViewHolder = holder
                                }
                        }

                ViewType.USER_FEED ->
                    factory.inflate(R.layout.item_profile_user_feed, parent, false)
                        .let {
                            FeedSectionHolder(it, onItemClick)
                                .also { holder ->
                                    userFeedViewHolder = holder
                                }
                        }

                ViewType.NOT_ACTIVATE ->
                    factory.inflate(R.layout.item_profile_not_activate, parent, false)
                        .let {
                            NotActivatedViewHolder(it)
                                .also { holder ->
                                    notActivatedViewHolder = holder
                                }
                        }
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(item, holder, position)
    }

    // A profile item passed as the first payload is bound instead of the current one
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is examined. Anything that is not a ProfileItem falls through to
        // the default, which does a full bind from getItem.
        val item = payloads.firstOrNull() as? ProfileItem
        if(item != null) {
            bindItem(item, holder, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun bindItem(item: ProfileItem, holder: RecyclerView.ViewHolder, position: Int) {
        // The view type comes from the item at position, not from item. A payload item of a
        // different type than the stored one fails the cast with a ClassCastException.
        when (ViewType.values()[getItemViewType(position)]) {
            ViewType.HEADER -> (holder as ProfileHeaderViewHolder).bind(item as ProfileItem.HeaderProfileItem)
            ViewType.ATTRIBUTES -> (holder as CustomAttributesHolder).bind(item as ProfileItem.AttributesProfileItem)
            ViewType.WIDGETS -> (holder as WidgetSectionHolder).bindWidgets(item as ProfileItem.WidgetsProfileItem)
            ViewType.COMMUNITY -> (holder as CommunitiesHolder).bind(item as ProfileItem.CommunityProfileItem)
            ViewType.USER_FEED -> (holder as FeedSectionHolder).bindFeed(item as ProfileItem.UserFeedProfileItem)
            // This row ignores the item and only shows its fixed message.
            ViewType.NOT_ACTIVATE -> (holder as NotActivatedViewHolder).showNotActivatedMessage()
        }
    }

    /**
     * Replaces the whole list with a header carrying profile and myUserId plus the not-activated
     * notice. The attributes, widgets and community sections leave the list.
     */
    fun setProfile(profile: Profile, myUserId: Int) {
        submitList(
            listOf(
                ProfileItem.HeaderProfileItem(
                    UUID.randomUUID().toString(),
                    profile,
                    myUserId
                ),
                ProfileItem.NotActivateProfileItem(
                    UUID.randomUUID().toString(),
                )
            )
        )
    }

    override fun submitList(list: List<ProfileItem>?) {
        // Recorded before super so that currentList reports this list even while the diff is still
        // running. A null list is stored as empty.
        submitted = list.orEmpty()
        super.submitList(list)
    }

    override fun getCurrentList(): List<ProfileItem> = submitted

    /**
     * Only holders created so far are updated; null fields are skipped.
     */
    fun setLoading(isLoading: Boolean) {
        headerViewHolder?.setLoading(isLoading)
        attributesViewHolder?.setLoading(isLoading)
        widgetsViewHolder?.setLoading(isLoading)
        communityViewHolder?.setLoading(isLoading)
        userFeedViewHolder?.setLoading(isLoading)
    }

    // Replaces each current item with the given item of the same type
    fun updateItems(profileItems: List<ProfileItem>) {
        // Works on a copy of the last submitted list and replaces the first item of each matching
        // type. An item whose type is absent is dropped. For example, after setProfile an
        // AttributesProfileItem finds index -1 and changes nothing. If profileItems holds two
        // items of one type, the later one wins.
        currentList.toMutableList().apply {
            profileItems.forEach { item ->
                val index = when (item) {
                    is ProfileItem.HeaderProfileItem -> indexOfFirst { it is ProfileItem.HeaderProfileItem }
                    is ProfileItem.AttributesProfileItem -> indexOfFirst { it is ProfileItem.AttributesProfileItem }
                    is ProfileItem.WidgetsProfileItem -> indexOfFirst { it is ProfileItem.WidgetsProfileItem }
                    is ProfileItem.CommunityProfileItem -> indexOfFirst { it is ProfileItem.CommunityProfileItem }
                    is ProfileItem.UserFeedProfileItem -> indexOfFirst { it is ProfileItem.UserFeedProfileItem }
                    is ProfileItem.NotActivateProfileItem -> indexOfFirst { it is ProfileItem.NotActivateProfileItem }
                }
                if (index != -1) {
                    this[index] = item
                }
            }
        }.also {
            // Goes through the overridden submitList, so submitted tracks this new list.
            submitList(it)
        }
    }

}
