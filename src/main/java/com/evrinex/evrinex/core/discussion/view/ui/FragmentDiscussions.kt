/*
 * Lists discussions through DiscussionsViewModel and DiscussionsAdapter, which asks for later
 * pages through onLoadMore. Opening a discussion and creating one both go through a single
 * activity-result launcher. Whatever either screen hands back therefore reaches
 * handleDiscussionResult.
 */
package com.evrinex.evrinex.core.discussion.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarBinding
import app.discussions.adapter.DiscussionsAdapter
import app.discussions.viewmodel.DiscussionsViewModel
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource

/**
 * The DISCUSSIONS page: the discussions the user can read, a page at a time. A discussion opens
 * its details, and the discussion they hand back, or a new one, updates the list.
 */
class FragmentDiscussions : BaseScreenFragment2(R.layout.fragment_discussions) {

    private val viewModel: DiscussionsViewModel by viewModel()

    /**
     * Registered as a field, before the fragment starts, as the result API requires. The callback
     * passes on the result's intent unchanged, and that intent can be null.
     */
    private val discussionResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.handleDiscussionResult(it.data)
    }

    /**
     * The click lambda calls requireContext only when a row is tapped, after the fragment is
     * attached.
     */
    private val adapter = DiscussionsAdapter(
        onDiscussionClick = { id ->
            discussionResult.launch(
                Intent(requireContext(), DiscussionDetailsActivity::class.java).putExtra("discussion_id_extra", id)
            )
        },
        onLoadMore = { viewModel.loadNextPage() },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = ToolbarBinding.bind(view.findViewById(R.id.included_toolbar))
        toolbar.title.setTranslatedText(R.string.title_navigation_discussions, -1)
        view.findViewById<RecyclerView>(R.id.discussions_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.create_discussion_button).setOnClickListener {
            discussionResult.launch(Intent(requireContext(), CreateDiscussionActivity::class.java))
        }
        // Successful lists are submitted as copies, so the adapter's diff compares separate
        // objects from those the view model keeps.
        viewModel.discussionsLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Success -> adapter.submitList(state.data.map { it.copy() })
                is Resource.Failure -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                Resource.Loading -> Unit
            }
        }
        // Loads only on a fresh fragment whose view model has no value yet. A view recreated on
        // return from the back stack keeps the existing list.
        if (savedInstanceState == null && viewModel.discussionsLiveData.value == null) viewModel.refresh()
    }
}
