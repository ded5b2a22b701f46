/*
 * Builds the conversations list from its view binding in onCreateView. It drives the list from
 * ConversationsViewModel's conversations LiveData, whose Resource value is Loading, Success or
 * Failure. The adapter opens MessagingActivity with the tapped conversation's id under
 * "intent_extra_conversation_id", and asks the view model for the next page through loadNextPage.
 * onResume calls refresh every time the screen comes back to the front, including the first time.
 */
package com.evrinex.evrinex.soldaDor.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentChatsBinding
import app.chat.ui.ConversationsAdapter
import app.soldador.viewmodel.ConversationsViewModel
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource

/**
 * The MESSAGES page: the user's conversations, a page at a time. A conversation opens its
 * messages; the create button picks teammates for a new one. The list is read again on return.
 */
class FragmentConversations : BaseScreenFragment2(R.layout.layout_fragment_chats) {

    private val viewModel: ConversationsViewModel by viewModel()

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached to each
     * new RecyclerView in onCreateView.
     */
    private val adapter = ConversationsAdapter(
        onConversationClicked = { id ->
            startActivity(Intent(requireContext(), MessagingActivity::class.java).putExtra("intent_extra_conversation_id", id))
        },
        onLoadMore = { viewModel.loadNextPage() },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChatsBinding.inflate(inflater, container, false)
        binding.toolbar.title.setTranslatedText(R.string.title_navigation_messages, -1)
        binding.emptyContentTitle.setTranslatedText(R.string.label_no_results, -1)
        binding.chatsList.layoutManager = LinearLayoutManager(requireContext())
        binding.chatsList.adapter = adapter
        binding.createChatButton.setOnClickListener {
            startActivity(Intent(requireContext(), RecipientSelectorScreen::class.java))
        }
        // Observed with viewLifecycleOwner, so each new view gets its own observer, which receives
        // the latest state at once.
        viewModel.conversations.observe(viewLifecycleOwner) { state ->
            binding.shimmerViewContainer.isVisible = state is Resource.Loading
            // Covers the three Resource cases. A Failure keeps the list already shown and only
            // reports the message in a long toast.
            when (state) {
                is Resource.Success -> {
                    adapter.submitList(state.data)
                    // The empty-state views change only on a Success, so an empty page shows them
                    // and a later Failure leaves them as they were.
                    binding.emptyContentRoot.isVisible = state.data.isEmpty()
                    binding.emptyContentTitle.isVisible = state.data.isEmpty()
                }
                is Resource.Failure -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                Resource.Loading -> Unit
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
