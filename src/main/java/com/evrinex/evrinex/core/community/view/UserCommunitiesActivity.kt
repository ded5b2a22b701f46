/*
 * Shows a list of communities in an activity, driven by a view model's resource state. The list,
 * toolbar and observer are set up before the view model loads from the launching intent's extras.
 * Each state change switches between the shimmer, the list and the empty view. Row actions from
 * the adapter either open a details screen with the item's id or go to the view model as join or
 * leave, and any other action is ignored.
 */
package com.evrinex.evrinex.core.community.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.senegence.android.senedots.R
import action.CommunityAction
import adapters.CommunitiesAdapter
import databinding.UserCommunitiesBinding
import extensions.colorFilterOf
import extensions.dpToPx
import extensions.observeState
import extensions.onClick
import extensions.setPadding
import extensions.setShimmerVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import community.viewmodel.UserCommunitiesViewModel

class UserCommunitiesActivity : BaseActivity() {

    private lateinit var binding: UserCommunitiesBinding

    private val viewModel by viewModel<UserCommunitiesViewModel>()

    private val neutralColor by lazy { ContextCompat.getColor(this, R.color.n900) }

    /**
     * The adapter is built lazily on first access from setupRecyclerView, and its callback maps
     * each action to a navigation or view model call.
     */
    private val adapter by lazy {
        CommunitiesAdapter { action ->
            when (action) {
                is CommunityAction.Open -> openDetails(action.item.id)
                is CommunityAction.Join -> viewModel.join(action.item.id)
                is CommunityAction.Leave -> viewModel.leave(action.item.id)
                else -> Unit
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserCommunitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecyclerView()
        observeViewModel()
        // The intent is nullable here, so null extras are passed through when there is none.
        viewModel.loadInitialCommunities(intent?.extras)
    }

    private fun observeViewModel() {
        viewModel.communitiesState.observeState(this) { state ->
            renderState(state)
        }
    }

    private fun renderState(resource: Resource<List<CommunityItem>>) {
        when (resource) {
            is Resource.Success -> {
                binding.shimmerViewContainer.setShimmerVisible(false)
                bindCommunities(resource.data)
            }
            is Resource.Failure -> {
                // A failure still shows any data it carries, and null data becomes an empty list,
                // so the empty view appears beside the error message.
                binding.shimmerViewContainer.setShimmerVisible(false)
                showErrorMessage(resource.error)
                bindCommunities(resource.data.orEmpty())
            }
            Resource.Loading -> {
                // Loading hides both the list and the empty view, so only the shimmer is visible.
                binding.shimmerViewContainer.setShimmerVisible(true)
                binding.list.isGone = true
                binding.emptyContentRoot.isGone = true
            }
        }
    }

    private fun bindCommunities(items: List<CommunityItem>) {
        // The own-profile flag is set before the new list is submitted.
        adapter.setOwnProfile(viewModel.isOwnProfile())
        // Each item is passed as a shallow copy instead of the view model's own instance.
        adapter.submitList(items.map { it.copy() })
        // Exactly one view is visible: zero items show the empty view, and one or more items show
        // the list.
        binding.emptyContentRoot.isVisible = items.isEmpty()
        binding.list.isVisible = items.isNotEmpty()
    }

    private fun setupRecyclerView() = with(binding) {
        setupToolbar()
        emptyContentText.setTranslatedText(R.string.label_community_plural, 0)
        emptyContentImage.colorFilter = colorFilterOf(accentColor)
        list.apply {
            adapter = this@UserCommunitiesActivity.adapter
            setPadding(dpToPx(92))
        }
    }

    private fun openDetails(id: Int) {
        startActivity(Intent(this, CommunityDetailsActivity::class.java).apply {
            // The community id is sent as an Int under this extra key.
            putExtra("selected_community_extra_id", id)
        })
    }

    private fun openSearchScreen() {
        startActivity(Intent(this, GlobalSearchScreen::class.java))
    }

    private fun setupToolbar() = with(binding) {
        val toolbarBinding = toolbarWithTitle
        // The base activity's toolbar setup runs first, so the background, tint and click handler
        // below are applied after it.
        setupToolbar(toolbarBinding.toolbar, false)
        toolbarBinding.toolbar.setBackgroundColor(Color.WHITE)
        toolbarBinding.backButton.apply {
            setColorFilter(accentColor)
            onClick { openSearchScreen() }
        }
        toolbarBinding.toolbarTextView.apply {
            setTextColor(neutralColor)
            setTranslatedText(R.string.title_navigation_communities, -1)
        }
    }
}
