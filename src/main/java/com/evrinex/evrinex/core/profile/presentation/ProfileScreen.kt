/*
 * Shows a user's profile as a RecyclerView list of ProfileItem entries, such as a header, custom
 * attributes, communities, widgets and a feed. onCreate builds the adapter, then hands the user id
 * to ProfileViewModel and observes its ProfileEvent states, sending each to a helper that rebuilds
 * part of the list or opens another screen. Clicks in the adapter either call the view model or
 * start other activities. When a started screen returns, onActivityResult patches the first header
 * item with the new avatar, cover or names. The adapter field is shared by every path, and each
 * use is null-guarded.
 */
package com.evrinex.evrinex.core.profile.presentation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProfileBinding
import app.editprofile.ProfileAdapter
import app.events.ClickEvent
import app.events.ProfileEvent
import app.events.ProfileItem
import app.ixvevan.BadgeDetailsDialog
import util.observeChanges
import profile.presentation.ProfileViewModel
import com.evrinex.core.feed.refactor.model.FeedItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.soldaDor.view.MessagingActivity
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.community.view.UserCommunitiesActivity
import com.evrinex.evrinex.core.profile.model.AvatarArgs
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileScreen : BaseActivity() {

    /**
     * Assigned in onCreate before setupRecyclerView reads binding.container and
     * binding.recyclerView, so that order must stay.
     */
    private lateinit var binding: ProfileBinding

    /**
     * Nullable, and every use goes through ?., so any event or result handled while it is null is
     * dropped without error.
     */
    private var adapter: ProfileAdapter? = null

    private val viewModel: ProfileViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter is created before the view model starts and the state is observed, so events
        // that arrive early have a list to update.
        setupRecyclerView()

        // If extras exist but the key is missing, getInt gives 0. If the intent has no extras at
        // all, null is passed instead.
        viewModel.initialize(intent.extras?.getInt("user_id_extra"))
        viewModel.getState().observeChanges(this) { state ->
            when (state) {
                is ProfileEvent.Error -> onError(state.message)
                is ProfileEvent.CustomAttributes -> adapter?.let {
                    // A fresh random id is made for every attributes event, so each one yields an
                    // item with a new id.
                    val uuid = UUID.randomUUID().toString()
                    it.updateItems(listOf(ProfileItem.AttributesProfileItem(uuid, state.attributes)))
                }

                is ProfileEvent.GetMyProfile -> updateProfile(state.profile)
                is ProfileEvent.ProfileDataReceived -> updateProfile(state.profile)
                is ProfileEvent.GetOrCreateConversation -> {
                    val intent = Intent(this, MessagingActivity::class.java)
                    intent.putExtra("intent_extra_conversation_id", state.conversation.id)
                    startActivity(intent)
                }
                is ProfileEvent.OwnFeed -> updateFeed(state.items)
                is ProfileEvent.UserFeed -> updateFeed(state.items)
                is ProfileEvent.UsersCommunities -> adapter?.let {
                    val uuid = UUID.randomUUID().toString()
                    it.updateItems(listOf(ProfileItem.CommunityProfileItem(uuid, state.communities)))
                }
                is ProfileEvent.WidgetsReceived -> updateWidgets(state.widgets)
                is ProfileEvent.ProfileToAvatarDestination -> {
                    val intent = Intent(this, AvatarScreen::class.java)
                    intent.putExtra("avatar_args_extra", state.args)
                    // Request code 359 is the one onActivityResult checks together with RESULT_OK
                    // to apply a returned avatar URL.
                    startActivityForResult(intent, 359)
                }
                else -> Unit
            }
        }
    }

    /**
     * Each result check below is a separate if, not an else chain. Only the first one also checks
     * the request code. The others react to the result code alone, whichever screen returned it.
     * Every branch rebuilds the header with the same uuid and a copied Profile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == 359) {
            data?.let {
                if (data.hasExtra("avatar_url_extra")) {
                    // Only the first HeaderProfileItem in the current list is patched. If there is
                    // none, or its profile is null, the result is ignored.
                    adapter?.currentList?.filterIsInstance<ProfileItem.HeaderProfileItem>()?.firstOrNull()?.let { headerItem ->
                        headerItem.profile?.let { updatedProfile ->
                            val updatedHeaderItem = updatedProfile.copy(
                                avatar = data.getStringExtra(
                                    "avatar_url_extra"
                                )
                            )
                            adapter?.updateItems(
                                listOf(
                                    ProfileItem.HeaderProfileItem(
                                        headerItem.uuid,
                                        updatedHeaderItem,
                                        myUserId = viewModel.getCurrentUserId()
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        // Result code 111 takes the same avatar-only path as the RESULT_OK/359 case above, but for
        // any request code.
        if (resultCode == 111) {
            data?.let {
                if (data.hasExtra("avatar_url_extra")) {
                    adapter?.currentList?.filterIsInstance<ProfileItem.HeaderProfileItem>()?.firstOrNull()?.let { headerItem ->
                        headerItem.profile?.let { updatedProfile ->
                            val updatedHeaderItem = updatedProfile.copy(
                                avatar = data.getStringExtra(
                                    "avatar_url_extra"
                                )
                            )
                            adapter?.updateItems(
                                listOf(
                                    ProfileItem.HeaderProfileItem(
                                        headerItem.uuid,
                                        updatedHeaderItem,
                                        myUserId = viewModel.getCurrentUserId()
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        // Result code 222 changes only the cover and leaves the avatar as it was.
        if (resultCode == 222) {
            data?.let {
                if (it.hasExtra("cover_url_extra")) {
                    adapter?.currentList?.filterIsInstance<ProfileItem.HeaderProfileItem>()
                        ?.firstOrNull()?.let { headerItem ->
                        headerItem.profile?.let { updatedProfile ->
                            val updatedHeaderItem =
                                updatedProfile.copy(cover = data.getStringExtra("cover_url_extra"))
                            adapter?.updateItems(
                                listOf(
                                    ProfileItem.HeaderProfileItem(
                                        headerItem.uuid,
                                        updatedHeaderItem,
                                        myUserId = viewModel.getCurrentUserId()
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        // Unlike the branches above, this one also updates the view model after patching the
        // header. It does so even when no header item exists.
        if (resultCode == 359) {
            data?.let {
                if (it.hasExtra("profile_updated_extra")) {
                    // If the parcelable comes back null, the copy below sets firstName, lastName
                    // and fullName to null.
                    val profile = it.getParcelableExtra<Profile>("profile_updated_extra")
                    adapter?.currentList?.filterIsInstance<ProfileItem.HeaderProfileItem>()
                        ?.firstOrNull()?.let { headerItem ->
                            headerItem.profile?.let { updatedProfile ->
                                val updatedHeaderItem = updatedProfile.copy(
                                    firstName = profile?.firstName,
                                    lastName = profile?.lastName,
                                    fullName = profile?.fullName
                                )
                                adapter?.updateItems(
                                    listOf(
                                        ProfileItem.HeaderProfileItem(
                                            headerItem.uuid,
                                            updatedHeaderItem,
                                            myUserId = viewModel.getCurrentUserId()
                                        )
                                    )
                                )
                            }
                        }
                    // The view model's profile is replaced before the attributes reload, so the
                    // reload runs against the updated profile.
                    viewModel.setProfile(profile)
                    viewModel.loadDataAttributes()
                }
            }
        }
        // There is no hasExtra check here. A missing key makes getStringExtra return null, which
        // is then written into avatar or cover.
        if (resultCode == 444) {
            data?.let {
                adapter?.currentList?.filterIsInstance<ProfileItem.HeaderProfileItem>()
                    ?.firstOrNull()
                    ?.let { headerItem ->
                        headerItem.profile?.let { updatedProfile ->
                            val avatar = it.getStringExtra("avatar_url_extra")
                            val updatedHeaderItem =
                                updatedProfile.copy(avatar = avatar,
                                    cover = data.getStringExtra(
                                        "cover_url_extra"
                                    ))
                            adapter?.updateItems(
                                listOf(
                                    ProfileItem.HeaderProfileItem(
                                        headerItem.uuid,
                                        updatedHeaderItem,
                                        myUserId = viewModel.getCurrentUserId()
                                    )
                                )
                            )
                        }
                    }
            }
        }
        // The superclass is called after all local handling, whatever the result code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * isActivated and isRulesAgreed are compared to false, so a null value goes to the full header
     * path. Only an explicit false hands the profile to adapter.setProfile.
     */
    private fun updateProfile(profile: Profile) {
        if (profile.isActivated == false || profile.isRulesAgreed == false) {
            adapter?.setProfile(profile, myUserId = viewModel.getCurrentUserId())
        } else {
            // In the full path a new header with a random uuid is pushed. After that, badge
            // widgets and data attributes are requested, and they come back later as their own
            // events.
            val list = mutableListOf<ProfileItem>()

            val uuid = UUID.randomUUID().toString()
            list.add(
                ProfileItem.HeaderProfileItem(
                    uuid,
                    profile = profile,
                    myUserId = viewModel.getCurrentUserId()
                )
            )

            adapter?.updateItems(list)

            viewModel.loadBadgeWidget()
            viewModel.loadDataAttributes()
        }
    }

    /**
     * The new feed item reuses the header's uuid. If there is no header, or its profile is null,
     * nothing is submitted, but the loading flag is still cleared.
     */
    private fun updateFeed(feed: List<FeedItem>) {
        val list = mutableListOf<ProfileItem>()

        if (adapter?.currentList != null) {
            // The feed item is appended after everything already shown. The other existing items
            // are kept, and any earlier feed item is replaced.
            list.addAll(adapter?.currentList?.filterNot { it is ProfileItem.UserFeedProfileItem } ?: mutableListOf())
        }

        val headerItem =
            adapter?.currentList?.filterIsInstance<ProfileItem.HeaderProfileItem>()?.firstOrNull()
        if (headerItem != null) {
            headerItem.profile?.let {
                list.add(
                    ProfileItem.UserFeedProfileItem(
                        headerItem.uuid, feed,
                        currentUserId = viewModel.getCurrentUserId(),
                        myUserId = session.getCurrentUser()?.id ?: 0,
                        profile = it
                    )
                )
                // Unlike the other helpers, this one uses submitList with the full merged list
                // rather than updateItems.
                adapter?.submitList(list)
            }
        }
        // The loading flag is reset on every call, so a failed merge does not leave the list stuck
        // in its loading state.
        adapter?.isLoading = false
    }

    /**
     * The widgets item always comes first. If a feed item already exists, a copy of it with an
     * empty feeds list is added after it, and the current user ids are refreshed.
     */
    private fun updateWidgets(widgets: List<Widget>) {
        val list = mutableListOf<ProfileItem>()

        val uuid = UUID.randomUUID().toString()
        list.add(
            ProfileItem.WidgetsProfileItem(
                uuid,
                widgets = widgets
            )
        )

        val feedItem =
            adapter?.currentList?.filterIsInstance<ProfileItem.UserFeedProfileItem>()?.firstOrNull()
        if (feedItem != null) {
            list.add(
                feedItem.copy(
                    feeds = arrayListOf(),
                    currentUserId = viewModel.getCurrentUserId(),
                    myUserId = session.getCurrentUser()?.id ?: 0
                )
            )
        }

        adapter?.updateItems(list)
    }

    private fun setupRecyclerView() {
        // Blocks repeated conversation starts for one second after a click
        var isEnabled = true
        // One lambda handles every ClickEvent. isEnabled lives in the closure, so it lasts as long
        // as this adapter.
        adapter = ProfileAdapter(this, binding.container) { args ->
            when (args) {
                // AddClick leaves the screen through onBackPressed.
                ClickEvent.AddClick -> onBackPressed()
                is ClickEvent.BadgeAwardedClick -> {
                    // The dialog gets a one-element list, so position 0 is the clicked badge.
                    val itemsList = arrayListOf(args.badgeItem)
                    val badgeDetailsDialog = BadgeDetailsDialog()
                    val bundle = Bundle().apply {
                        putInt("selected_report_position", 0)
                        putParcelableArrayList("badge_list_extra", itemsList)
                    }
                    badgeDetailsDialog.arguments = bundle
                    badgeDetailsDialog.show(supportFragmentManager, "badge_details_fragment")
                }
                ClickEvent.BackClick -> {
                    viewModel.getProfile()?.let {
                        // EditProfileScreen opens only when the view model's profile id matches
                        // the loaded profile's id. It uses request code 222, but the result
                        // branches above go by result code.
                        if (viewModel.getProfileId() == it.id) {
                            val intent = Intent(this, EditProfileScreen::class.java)
                            startActivityForResult(intent, 222)
                        }
                    }
                }
                ClickEvent.DeleteClick -> {
                    val intent = Intent(this, UserCommunitiesActivity::class.java)
                    intent.putExtra("user_id_extra", viewModel.getProfileId())
                    // The new task flag is set on these community intents but not on the task
                    // history or search intents.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                ClickEvent.CloseClick -> {
                    val intent = Intent(this, TaskHistoryScreen::class.java)
                    startActivity(intent)
                }
                is ClickEvent.HorizontalCommunityItemClick -> {
                    val intent =
                        Intent(this, CommunityDetailsActivity::class.java)
                    intent.putExtra("selected_community_extra_id", args.id)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                ClickEvent.ShareClick -> {
                    val intent = Intent(this, GlobalSearchScreen::class.java)
                    startActivity(intent)
                }
                ClickEvent.RetryClick -> {
                    if (isEnabled) {
                        isEnabled = false
                        // The list gets the profile's hydraId when there is one. Otherwise
                        // startConversation gets an empty list.
                        val hydraIds = mutableListOf<String>()
                        viewModel.getProfile()?.let {
                            it.hydraId?.let { hid -> hydraIds.add(hid) }
                        }
                        viewModel.startConversation(hydraIds)
                    }
                    // A re-enable is posted on every click, even a blocked one. For example,
                    // clicks at 0 ms and 600 ms start one conversation, and isEnabled is true
                    // again at 1000 ms, from the first post.
                    Handler(Looper.getMainLooper()).postDelayed({
                        isEnabled = true
                    }, 1000)
                }
                is ClickEvent.UserAvatarClick -> {
                    // When there is no session user, the result is false, so the avatar opens as
                    // someone else's profile.
                    val isCurrentUser =
                        session.getCurrentUser()?.id?.let { id ->
                            id == args.id
                        } ?: false
                    // This goes through the view model, which answers with
                    // ProfileToAvatarDestination and so launches AvatarScreen.
                    viewModel.showAvatar(
                        AvatarArgs(
                            args.avatar,
                            args.fullName,
                            isMyProfile = isCurrentUser
                        )
                    )
                }
            }
        }

        val manager = LinearLayoutManager(this)
        binding.recyclerView.run {
            layoutManager = manager
            // Inside run, a plain adapter would mean the RecyclerView's own property, so the
            // activity field is named explicitly.
            adapter = this@ProfileScreen.adapter
            // Nested scrolling is turned off for this list.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Loading is cleared before the message is shown, so the list does not keep showing progress
     * after a failure.
     */
    override fun onError(message: String?) {
        adapter?.isLoading = false
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
