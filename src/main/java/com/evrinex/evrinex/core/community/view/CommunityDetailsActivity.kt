/*
 * Shows one community's details: its header, a participation button that changes with the user's
 * membership, and content tabs. onCreate inflates the binding, styles the views, subscribes to the
 * view model's community, participation and tab streams, and only then asks the view model to load
 * from the intent extras. Each stream has its own handler that updates its own part of the layout.
 * A successful participation status is cached so that a later failure can restore the button. On
 * back, the caller receives RESULT_OK and a flag telling it whether a community action is still
 * pending.
 */
package com.evrinex.evrinex.core.community.view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import adapters.CommunityTabsAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityTab
import com.evrinex.core.community.model.ParticipationStatus
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.refactor.ParticipantsListScreen
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import app.binding.CommunityDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import util.observe
import util.setClickAction
import util.setShimmerVisible
import util.toSpanned
import community.viewmodel.CommunityDetailsViewModel

class CommunityDetailsActivity : BaseActivity() {

    /**
     * showSearchButton is only set by its initializer here, so this always returns true and the
     * screen view is treated as pending until logScreenView can supply the community title.
     */
    override fun isScreenViewPending(): Boolean = showSearchButton

    private val viewModel: CommunityDetailsViewModel by viewModel()

    /**
     * The colors are resolved lazily because resources can't be read through the Activity context
     * until it is attached, which happens after property initializers run.
     */
    private val textColor by lazy { ContextCompat.getColor(this, R.color.n900) }

    private val overlayColor by lazy { ContextCompat.getColor(this, R.color.black_opacity_10) }

    private var showSearchButton: Boolean = true

    /**
     * Set once logScreenView has logged a loaded community, after which showCommunity stops
     * requesting the pending screen view.
     */
    private var hasCommunityTitle: Boolean = false

    /**
     * Kept so that a failed participation request can put back the button that the Loading state
     * cleared.
     */
    private var lastParticipationStatus: ParticipationStatus? = null

    private lateinit var binding: CommunityDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews and observeViewModel touch its views.
        binding = CommunityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()

        // The extras may be null and are passed on unchanged for the view model to interpret.
        viewModel.loadCommunity(intent?.extras)
    }

    /**
     * The title argument is ignored: the log uses the loaded community, for example "Runners
     * (42)". If the community isn't a Success yet, nothing is logged and hasCommunityTitle stays
     * false.
     */
    override fun logScreenView(title: String?) {
        (viewModel.communityResult.value as? Resource.Success<Community>)?.data?.let {
            super.logScreenView("${it.title} (${it.id})")
            hasCommunityTitle = true
        }
    }

    override fun onBackPressed() {
        with(Intent()) {
            // The flag is read from the view model at the moment back is pressed, so the calling
            // screen can decide whether to refresh its community list.
            putExtra("update_communities_extra", viewModel.isActionPending)
            setResult(Activity.RESULT_OK, this)
        }

        // The result is set before super.onBackPressed finishes the Activity, so the caller
        // receives it.
        super.onBackPressed()
    }

    // region Private functions

    private fun setupViews() {
        setupHeaderViews()
        setupShowMoreButton()
        with(binding.header) {
            progressCommunityAction.indeterminateTintList = ColorStateList.valueOf(accentColor)
        }
        with(binding.tabs) {
            setTabTextColors(textColor, accentColor)
            setSelectedTabIndicatorColor(accentColor)
        }
        // Swiping is disabled, so the pages change only when a tab is selected.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun setupHeaderViews() {
        with(binding.toolbarWithTitle) {
            setupToolbar(toolbar, false)

            // Update colors
            toolbar.setBackgroundColor(Color.WHITE)
            searchButton.setColorFilter(textColor)
            searchButton.setOnClickListener { openGlobalSearch() }

            title.setTextColor(textColor)
        }
    }

    /**
     * Toggles the description between a three-line preview and unlimited lines, and swaps the
     * button label to match.
     */
    private fun setupShowMoreButton(): TranslatableMaterialButton =
        with(binding.header) {
            btnShowMore.apply {
                setTranslatedText(R.string.button_show_more, -1)
                setTextColor(accentColor)
                setClickAction(
                    object : (View) -> Unit {
                        override fun invoke(view: View) {
                            // A maxLines of Int.MAX_VALUE is how the expanded state is recognised,
                            // so clicking collapses the text back to 3 lines.
                            if (tvDescription.maxLines == Int.MAX_VALUE) {
                                tvDescription.maxLines = 3
                                setTranslatedText(R.string.button_show_more, -1)
                            } else {
                                tvDescription.maxLines = Int.MAX_VALUE
                                setTranslatedText(R.string.button_show_less, -1)
                            }
                        }
                    },
                )
            }
        }

    //endregion

    //region Observers

    private fun observeViewModel() {
        // The three streams are handled independently, and no arrival order between them is
        // assumed.
        observe(viewModel.communityResult, this) { community ->
            handleCommunityState(state = community)
        }
        observe(viewModel.participationStatusResult, this) { status -> handleParticipationState(state = status) }
        observe(viewModel.tabsResult, this) { tabs -> handleTabsState(state = tabs) }
    }

    private fun handleCommunityState(state: Resource<Community>) {
        when (state) {
            Resource.Loading -> setLoading(isLoading = true)

            is Resource.Success -> {
                setLoading(isLoading = false)
                showCommunity(community = state.data)
            }

            is Resource.Failure -> showErrorMessage(state.error)
        }
    }

    /**
     * Only a Success rebuilds the tabs, while Loading and Failure leave any existing tabs as they
     * are.
     */
    private fun handleTabsState(state: Resource<List<CommunityTab>>) {
        if (state is Resource.Success) {
            setupTabs(state.data)
        }
    }

    private fun handleParticipationState(state: Resource<ParticipationStatus>) =
        with(binding.header) {
            when (state) {
                Resource.Loading -> {
                    // The text and icon are cleared so the progress spinner shows on an empty
                    // button while the request runs.
                    btnCommunityAction.apply {
                        icon = null
                        text = ""
                    }
                    progressCommunityAction.isVisible = true
                }

                is Resource.Success -> {
                    applyParticipationStatus(state.data)
                    progressCommunityAction.isVisible = false
                }

                is Resource.Failure -> {
                    progressCommunityAction.isVisible = false
                    // Restores the last known status. If no status has succeeded yet, the button
                    // stays blank.
                    lastParticipationStatus?.let { applyParticipationStatus(it) }
                    showErrorMessage(state.error)
                }
            }
        }

    //endregion

    //region Navigation

    private fun openGlobalSearch() =
        startActivity(Intent(this, GlobalSearchScreen::class.java))

    private fun openParticipants(communityId: Int) {
        Intent(this, ParticipantsListScreen::class.java).apply {
            putExtra("community_id_extra", communityId)
        }.also { startActivity(it) }
    }

    //endregion

    private fun setLoading(isLoading: Boolean) {
        // The shimmer and the real content are toggled together, so exactly one of them is
        // visible.
        binding.apply {
            shimmerViewContainer.setShimmerVisible(isLoading)
            contentContainer.isGone = isLoading
            header.root.isGone = isLoading
        }
    }

    //region Community Details

    private fun showCommunity(community: Community): TranslatableMaterialButton =
        with(binding.header) {
            // resetTitle runs only until logScreenView has applied the community title once, so
            // later reloads keep that title.
            if (!hasCommunityTitle) {
                logPendingScreenView()
            }
            // ivCover.width and ivCover.height are the current view size, which is 0 before the
            // first layout pass.
            loadImage(
                url = community.cover,
                imageView = ivCover,
                width = ivCover.width,
                height = ivCover.height
            )
            loadImage(
                url = community.avatar,
                imageView = ivAvatar,
                width = ivAvatar.width,
                height = ivAvatar.height
            )

            binding.toolbarWithTitle.title.text = community.title
            tvTitle.text = community.title
            tvGroup.text = community.communityGroup?.title
            tvDescription.isGone = community.description.isNullOrBlank()
            // post defers the check until the text set below has been laid out, so lineCount
            // reflects it. For example, a description that wraps to 5 lines is cut to 3 and shows
            // the button, while one with 2 lines hides it.
            tvDescription.post {
                if (tvDescription.lineCount > 3) {
                    tvDescription.maxLines = 3
                    btnShowMore.isVisible = true
                } else {
                    btnShowMore.isGone = true
                }
            }
            tvDescription.text = community.description?.toSpanned()

            btnMembers.apply {
                // participantsCount is passed as the quantity for the plural label, for example
                // "12 members".
                setTranslatedText(R.string.label_community_members_plural, community.participantsCount)
                isVisible = community.displayParticipants
                setClickAction { openParticipants(community.id) }
            }
        }

    /**
     * The when branches are checked in order, so being a participant overrides canJoin, canApply
     * and canWithdraw. Non-participants see the locked container instead of the tabs, and if none
     * of the flags hold, the button is hidden.
     */
    private fun applyParticipationStatus(status: ParticipationStatus) {
        lastParticipationStatus = status
        with(binding) {
            header.btnCommunityAction.isVisible = true
            tabsContainer.isVisible = status.isParticipant
            lockedContentContainer.isGone = status.isParticipant

            when {
                status.isParticipant -> setupMemberButton()
                status.canJoin -> setupJoinButton(R.string.button_community_join)
                status.canApply -> setupJoinButton(R.string.button_community_request_membership)
                status.canWithdraw -> setupWithdrawRequestButton()
                else -> binding.header.btnCommunityAction.isGone = true
            }
        }
    }

    /**
     * The join and request-membership cases share this styling and the joinCommunity action, and
     * differ only in the label.
     */
    private fun setupJoinButton(buttonTextRes: Int) {
        with(binding.header) {
            btnCommunityAction.apply {
                setTranslatedText(buttonTextRes, -1)
                isEnabled = true
                setTextColor(accentColor)
                strokeColor = ColorStateList.valueOf(accentColor)
                icon = null

                setClickAction { viewModel.joinCommunity() }
            }
        }
    }

    private fun setupMemberButton() {
        with(binding.header) {
            btnCommunityAction.apply {
                setTranslatedText(R.string.button_you_are_member, -1)
                // The button is disabled, so the member state shows a check icon but can't be
                // tapped.
                isEnabled = false
                setTextColor(accentColor)
                setIconResource(R.drawable.ic_check_white_24dp)
                iconTint = ColorStateList.valueOf(accentColor)
                strokeColor = ColorStateList.valueOf(accentColor)
            }
        }
    }

    private fun setupWithdrawRequestButton() {
        with(binding.header) {
            btnCommunityAction.apply {
                setTranslatedText(R.string.button_community_withdraw_membership, -1)
                isEnabled = true
                setTextColor(textColor)
                // The neutral text and overlay stroke make withdraw look different from the
                // accent-colored join buttons.
                strokeColor = ColorStateList.valueOf(overlayColor)
                icon = null

                setClickAction { viewModel.withdrawRequest() }
            }
        }
    }

    private fun setupTabs(tabs: List<CommunityTab>) {
        // The tab strip and its divider appear only for two or more tabs. A single tab shows just
        // its page, and an empty list hides both.
        binding.tabs.isVisible = tabs.size > 1
        binding.viewBottomTabsDivider.isVisible = tabs.size > 1

        val adapter = CommunityTabsAdapter(supportFragmentManager, lifecycle, tabs)
        with(binding) {
            viewPager.adapter = adapter
            // Turning off state saving keeps ViewPager2 from restoring an old page position onto
            // the adapter that was just built.
            viewPager.isSaveEnabled = false

            // Each tab takes its label from the CommunityTab at the same position in the list.
            TabLayoutMediator(binding.tabs, viewPager) { tab, position ->
                tab.text = tabs[position].title
            }.attach()
        }
    }

    //endregion
}
