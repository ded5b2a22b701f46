/*
 * First step of creating a discussion: lists the user's communities as check boxes and hands the
 * checked ids on to step 2. The view model owns the selection. The local communities list only
 * mirrors its last successful state, and each check toggles a community by position in the view
 * model. The selection survives recreation through onSaveInstanceState and initFromBundle, both
 * keyed "selected_community_extra_id", which is the same key step 2 reads from its arguments.
 */
package com.evrinex.evrinex.core.discussion.view.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discussions.viewmodel.CreateDiscussionStep1ViewModel
import com.evrinex.core.community.model.Community
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource

/**
 * First step of a new discussion: the user's communities, each checked to post to it. Next goes
 * on with at least one checked.
 */
class CreateDiscussionStep1Fragment : BaseScreenFragment2(R.layout.fragment_create_discussion_step1) {

    private val viewModel: CreateDiscussionStep1ViewModel by viewModel()

    private var communities = listOf<Community>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = communities.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as CheckBox).apply {
                // The listener is cleared first so that setting isChecked on a recycled box does
                // not toggle a community in the view model.
                setOnCheckedChangeListener(null)
                text = communities[position].title
                isChecked = communities[position].isChecked
                // bindingAdapterPosition is read at click time, so the index follows the row even
                // if the list shifted after binding.
                setOnCheckedChangeListener { _, _ -> viewModel.toggleCommunity(holder.bindingAdapterPosition) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.communities_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.next_button).setOnClickListener {
            // With nothing selected, a toast is shown and step 2 is not opened.
            if (viewModel.selectedIds.isEmpty()) {
                Toast.makeText(requireContext(), R.string.label_communities, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val step2 = CreateDiscussionStep2Fragment()
            // The ids travel as strings in the arguments. show adds step 2 to the back stack, so
            // Back returns to this step.
            step2.arguments = Bundle().apply { putStringArrayList("selected_community_extra_id", ArrayList(viewModel.selectedIds)) }
            (requireActivity() as CreateDiscussionActivity).show(step2)
        }
        viewModel.communitiesLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Success -> {
                    communities = state.data.toList()
                    // A whole new list replaces the old one, so every row is rebound.
                    adapter.notifyDataSetChanged()
                }
                is Resource.Failure -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                Resource.Loading -> Unit
            }
        }
        // Runs after the observer is set. The bundle is null on a first creation.
        viewModel.initFromBundle(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("selected_community_extra_id", ArrayList(viewModel.selectedIds))
    }
}
