/*
 * Second step of creating a discussion: it reads the chosen community ids from its arguments into
 * the view model, then posts the trimmed title and content. The result LiveData drives the screen.
 * The post button is disabled while loading, a failure shows a toast, and success ends the
 * activity with the discussion as its result.
 */
package com.evrinex.evrinex.core.discussion.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.discussions.viewmodel.CreateDiscussionStep2ViewModel
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource

/**
 * Second step of a new discussion: title and content, posted to the communities step 1 handed on.
 * The posted discussion goes back to the caller of the activity.
 */
class CreateDiscussionStep2Fragment : BaseScreenFragment2(R.layout.fragment_create_discussion_step2) {

    private val viewModel: CreateDiscussionStep2ViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.restoreSelectedCommunities(arguments)
        val title = view.findViewById<EditText>(R.id.title_input)
        val content = view.findViewById<EditText>(R.id.content_input)
        val post = view.findViewById<View>(R.id.post_button)
        // Inputs are trimmed before saving, so surrounding spaces never reach the view model.
        post.setOnClickListener { viewModel.save(title.text.toString().trim(), content.text.toString().trim()) }
        viewModel.result.observe(viewLifecycleOwner) { state ->
            post.isEnabled = state !is Resource.Loading
            when (state) {
                is Resource.Success -> requireActivity().apply {
                    // finish ends the whole CreateDiscussionActivity, both steps included, and
                    // hands "discussion_extra" to whoever launched it.
                    setResult(Activity.RESULT_OK, Intent().putExtra("discussion_extra", state.data))
                    finish()
                }
                is Resource.Failure -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                Resource.Loading -> Unit
            }
        }
    }
}
