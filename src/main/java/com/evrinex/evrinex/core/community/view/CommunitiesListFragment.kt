/*
 * Shows one tab of the communities menu, either the joined communities or the joinable ones,
 * chosen by the list type in its arguments. Both tab view models belong to the parent fragment, so
 * this fragment must be hosted as a child fragment and the two tabs share state. Taps in the list
 * reach the active view model as open, join, leave or load-more actions. The view model's Resource
 * state comes back through renderState, which switches between shimmer, list and empty view. Each
 * tab also watches the other tab's refresh signal and reloads itself when it fires.
 */
package com.evrinex.evrinex.core.community.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import action.CommunityAction
import adapters.CommunitiesAdapter
import app.binding.EmptyContentBinding
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.senegence.android.senedots.R
import community.viewmodel.AvailableCommunitiesViewModel
import community.viewmodel.CommunitiesViewModel
import community.viewmodel.MyCommunitiesViewModel
import extensions.observeState
import extensions.setShimmerVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource

/**
 * One page of the communities menu: the communities the user belongs to, or the ones the user can
 * join.
 */
class CommunitiesListFragment : BaseScreenFragment2(R.layout.layout_fragment_community_list) {

    // Both tabs share the host's view models, so a join or leave on one tab reloads the other.
    private val myCommunitiesViewModel by viewModel<MyCommunitiesViewModel>(ownerProducer = { requireParentFragment() })
    private val availableCommunitiesViewModel by viewModel<AvailableCommunitiesViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Anything other than TYPE_AVAILABLE selects the joined list through viewModel below, and that
     * includes a missing argument.
     */
    private val listType by lazy { arguments?.getString(LIST_TYPE_EXTRA) ?: TYPE_MY }

    private val viewModel: CommunitiesViewModel
        get() = if (listType == TYPE_AVAILABLE) availableCommunitiesViewModel else myCommunitiesViewModel

    private lateinit var binding: EmptyContentBinding

    private val adapter by lazy {
        CommunitiesAdapter { action ->
            when (action) {
                is CommunityAction.Open -> openDetails(action.item.id)
                is CommunityAction.Join -> viewModel.join(action.item.id)
                is CommunityAction.Leave -> viewModel.leave(action.item.id)
                // Posting defers the page request to a later message-loop turn. If the action was
                // sent from inside a RecyclerView bind or layout pass, the list update it causes
                // does not land inside that pass.
                CommunityAction.LoadMore -> binding.list.post { viewModel.loadNextPage() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmptyContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyContentTitle.setTranslatedText(R.string.label_community_plural, 0)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        viewModel.communitiesState.observeState(viewLifecycleOwner) { renderState(it) }
        // Watches the opposite tab. For example, on the available tab, the joined tab's refresh
        // signal makes the available list reload.
        val otherTab = if (listType == TYPE_AVAILABLE) myCommunitiesViewModel else availableCommunitiesViewModel
        otherTab.refreshSignal.observe(viewLifecycleOwner) { viewModel.reloadCommunities() }
        // Only a first creation starts the load. After a recreation, the view model kept by the
        // parent still holds its state.
        if (savedInstanceState == null) viewModel.loadInitialCommunities(arguments)
    }

    private fun renderState(resource: Resource<List<CommunityItem>>) {
        when (resource) {
            Resource.Loading -> {
                binding.shimmerView.setShimmerVisible(true)
                binding.list.isGone = true
                binding.emptyContentRoot.isGone = true
            }
            is Resource.Success -> {
                binding.shimmerView.setShimmerVisible(false)
                bindCommunities(resource.data)
            }
            is Resource.Failure -> {
                binding.shimmerView.setShimmerVisible(false)
                // A failure still shows whatever data it carries, or the empty view when it
                // carries none.
                baseActivity.showErrorMessage(resource.error)
                bindCommunities(resource.data.orEmpty())
            }
        }
    }

    private fun bindCommunities(items: List<CommunityItem>) {
        // The adapter gets copies, so its old list never holds the same objects that later states
        // carry, and the diff can tell changed items apart.
        adapter.submitList(items.map { it.copy() })
        binding.emptyContentRoot.isVisible = items.isEmpty()
        binding.list.isVisible = items.isNotEmpty()
    }

    private fun openDetails(id: Int) {
        startActivity(Intent(requireContext(), CommunityDetailsActivity::class.java).apply {
            putExtra("selected_community_extra_id", id)
        })
    }

    companion object {
        const val TYPE_MY = "my"
        const val TYPE_AVAILABLE = "available"
        private const val LIST_TYPE_EXTRA = "community_list_type_extra"

        fun newInstance(type: String) = CommunitiesListFragment().apply {
            arguments = bundleOf(LIST_TYPE_EXTRA to type)
        }
    }
}
