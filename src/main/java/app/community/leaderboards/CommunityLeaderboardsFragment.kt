/*
 * Shows a community's list of leaderboards and, for a chosen leaderboard, a details panel with its
 * title, description and ranked users. All data comes from the view model, whose four LiveData
 * streams are observed once the view exists. List and rank states arrive as Resource values:
 * Loading shows a shimmer and hides the other panel, while Success or Failure fill a list and
 * toggle its empty state. A selected leaderboard rebuilds the rank adapter before ranks are
 * submitted, and a rank selection event opens a profile screen.
 */
package app.community.leaderboards

import app.leaderboard.ui.LeaderboardListAdapter
import app.leaderboard.ui.RankAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.senegence.android.senedots.R
import databinding.CommunityLeaderboardsBinding
import leaderboards.viewmodel.CommunityLeaderboardsViewModel
import leaderboards.items.LeaderboardItem
import leaderboards.items.RankItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import strings.StringUtils
import app.util.AppConfigStore
import util.observeValue
import util.onClick
import util.parseHtml
import util.setShimmerVisible

class CommunityLeaderboardsFragment :
    BaseScreenFragment2(R.layout.fragment_community_leaderboards) {
    /**
     * Outlives the view: onCreateView reuses it instead of inflating again.
     */
    private lateinit var binding: CommunityLeaderboardsBinding

    private val configurationsManager: ConfigurationsManager by inject()

    val repository: AppConfigStore by inject()

    private val vm: CommunityLeaderboardsViewModel by viewModel()

    /**
     * Uses the configured secondary colour when every link in the chain is non-null, otherwise the
     * brand_secondary resource; lazy, so requireContext runs only on first use after attachment.
     */
    private val accentColor by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    /**
     * Null until showLeaderboard runs, so ranks that arrive before any leaderboard is selected
     * only change visibility.
     */
    private var ranksAdapter: RankAdapter? = null

    /**
     * Reaching the end of the list asks for the next page, and an item click goes to
     * selectUserProfile; lazy, so one adapter serves every recreated view.
     */
    private val leaderboardsAdapter: LeaderboardListAdapter by lazy {
        LeaderboardListAdapter(
            { vm.loadMoreLeaderboards() },
            { vm.selectUserProfile(it) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a recreated view the stored binding is returned and the community is not reloaded
        // from arguments.
        if (!::binding.isInitialized) {
            binding = CommunityLeaderboardsBinding.inflate(inflater, container, false)
            vm.loadSelectedCommunity(arguments)
        }

        return binding.root
    }

    private fun setupViews() {
        setupLeaderboardsList()
        showEmptyFeedState()
    }

    private fun onUserProfileSelected(userId: Int) {
        val intent = Intent(requireContext(), ProfileScreen::class.java).apply {
            putExtra("user_id_extra", userId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * Because with returns the apply result, this returns btnShowMore, which is what
     * showEmptyFeedState attaches its click handler to.
     */
    private fun setupShowMoreButton() = with(binding.layoutLeaderboardDetails) {
        btnShowMore.apply {
            setTranslatedText(R.string.button_show_more, -1)
            setTextColor(accentColor)
        }
    }

    private fun showEmptyFeedState() = with(binding.layoutLeaderboardDetails) {
        setupShowMoreButton().onClick {
            // Int.MAX_VALUE marks the expanded state, so a click collapses to 5 lines; otherwise
            // it expands, and the 5 must match the limit in showLeaderboard.
            if (descriptionText.maxLines == Int.MAX_VALUE) {
                descriptionText.maxLines = 5
                btnShowMore.apply {
                    setTranslatedText(R.string.button_show_more, -1)
                    setIconResource(R.drawable.arrow_line_down)
                }
            } else {
                descriptionText.maxLines = Int.MAX_VALUE
                btnShowMore.apply {
                    setTranslatedText(R.string.button_show_less, -1)
                    setIconResource(R.drawable.arrow_line_up)
                }
            }
        }
        // These texts belong to the details panel's empty state, shown by submitRanks when no
        // ranks exist.
        emptyTitle.setTranslatedText(R.string.feed_list_no_feed_title, -1)
        emptySubtitle.setTranslatedText(R.string.feed_list_no_feed_message, -1)
    }

    private fun setupLeaderboardsList() = with(binding.layoutLeaderboards) {
        emptyTitle.setTranslatedText(R.string.leaderboard_leaderboards_list_empty, -1)
        emptySubtitle.setTranslatedText(R.string.leaderboard_empty_state_description, -1)
        rvLeaderboards.adapter = leaderboardsAdapter
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun renderRanksState(state: Resource<List<RankItem>>) = with(binding.layoutLeaderboardDetails) {
        when (state) {
            is Resource.Success -> {
                loader.shimmer.setShimmerVisible(false)
                submitRanks(state.data)
            }

            is Resource.Failure -> {
                loader.shimmer.setShimmerVisible(false)
                showToast(state.error)
                // A failure may still carry data; without it an empty list is submitted, which
                // shows the empty state.
                submitRanks(state.data ?: listOf())
            }

            Resource.Loading -> {
                loader.shimmer.setShimmerVisible(true)
                // Loading ranks hides the leaderboards panel and shows details, with both the list
                // and its empty state hidden so only the shimmer is visible.
                binding.layoutLeaderboards.root.isVisible = false
                root.isVisible = true
                rvRanks.isVisible = false
                emptyStateContainer.isVisible = false
            }
        }
    }

    private fun showLeaderboard(leaderboard: Leaderboard) = with(binding.layoutLeaderboardDetails) {
        titleText.text = leaderboard.leaderboardTitle
        descriptionText.apply {
            val description = leaderboard.description
            isVisible = description != null && !StringUtils.isEmpty(description)
            // Lifts the limit so lineCount measures the whole text; the posted check runs after
            // layout, once the text set below is in place. With 8 lines it clamps to 5 and shows
            // the button, with 3 it hides it.
            maxLines = Int.MAX_VALUE
            post {
                val maxLines = 5
                if (this.lineCount > maxLines) {
                    // text is longer than 5 lines
                    this.maxLines = maxLines
                    binding.layoutLeaderboardDetails.btnShowMore.isVisible = true
                } else {
                    // text is shorter than 5 lines
                    binding.layoutLeaderboardDetails.btnShowMore.isVisible = false
                }
            }
            text = leaderboard.description?.parseHtml()
        }
        // A new adapter for each selected leaderboard, carrying its id, type and the current
        // user's rank; its rows come later through submitRanks.
        ranksAdapter = RankAdapter(
            RankExtra(
                currentUserRank = leaderboard.currentUserRank,
                leaderboardId = leaderboard.id,
                leaderboardType = leaderboard.leaderboardType,
            ),
            repository,
            { vm.selectUserProfile(it) },
            true,
            onNextPageListener = { vm.loadMoreRanks() },
        )
        rvRanks.adapter = ranksAdapter
    }

    private fun renderLeaderboardsState(state: Resource<List<LeaderboardItem>>) = with(binding.layoutLeaderboards) {
        when (state) {
            is Resource.Success -> {
                loader.shimmer.setShimmerVisible(false)
                submitLeaderboards(state.data)
            }

            is Resource.Failure -> {
                loader.shimmer.setShimmerVisible(false)
                showToast(state.error)
                submitLeaderboards(state.data ?: listOf())
            }

            Resource.Loading -> {
                loader.shimmer.setShimmerVisible(true)
                // Mirrors renderRanksState: loading leaderboards hides the details panel.
                binding.layoutLeaderboardDetails.root.isVisible = false
                root.isVisible = true
                rvLeaderboards.isVisible = false
                emptyStateContainer.isVisible = false
            }
        }
    }

    private fun submitLeaderboards(list: List<LeaderboardItem>) = with(binding.layoutLeaderboards) {
        emptyStateContainer.isVisible = list.isEmpty()
        rvLeaderboards.isVisible = list.isNotEmpty()
        // toList hands the adapter a new list instance rather than the caller's.
        leaderboardsAdapter.submitList(list.toList())
    }

    private fun submitRanks(ranks: List<RankItem>) = with(binding.layoutLeaderboardDetails) {
        emptyStateContainer.isVisible = ranks.isEmpty()
        rvRanks.isVisible = ranks.isNotEmpty()
        // The safe call drops ranks while no leaderboard has been shown.
        ranksAdapter?.submitList(ranks.toList())
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so observers end with the view and are attached again on
        // each onViewCreated.
        vm.getLeaderboardsLiveData().observeValue(viewLifecycleOwner) {
            renderLeaderboardsState(it)
        }
        vm.getSelectedLeaderboard().observeValue(viewLifecycleOwner) {
            showLeaderboard(it)
        }
        vm.getRanksLiveData().observeValue(viewLifecycleOwner) {
            renderRanksState(it)
        }
        // Both the leaderboard and rank click callbacks feed selectUserProfile, and this event
        // turns the result into a profile screen launch.
        vm.getRankSelectionEvent().observeValue(viewLifecycleOwner) {
            onUserProfileSelected(it)
        }
    }
}
