/*
 * Lets the user search a paged list of recipients, pick one and open a direct conversation with
 * them. onCreate inflates the binding, wires the search bar, buttons and list, subscribes to the
 * view model and then asks it for the first load. Each Success state appends the recipients of its
 * groups to the items already shown, so pages accumulate. Searching or clearing empties the
 * adapter and shows the shimmer before the view model reloads, so the next results start a fresh
 * list. A conversation Success event opens MessagingActivity with the new id; an Error event
 * restores the list and shows the message.
 */
package com.evrinex.evrinex.soldaDor.view

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import adapters.RankListBuilder

import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.data.translate.manager.utils.MessageSelector
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R

import databinding.RecipientSelectorBinding

import extensions.observe
import app.util.observeEvents
import extensions.setShimmerVisible
import extensions.tintFilter

import models.toRecipientList

import org.koin.androidx.viewmodel.ext.android.viewModel

import chatstate.ConversationEvent as RecipientsEvent
import chatstate.RecipientsState as RecipientsPageState

import app.soldador.viewmodel.RecipientsViewModel

class RecipientSelectorScreen : BaseActivity() {

    private lateinit var binding: RecipientSelectorBinding

    private val viewModel: RecipientsViewModel by viewModel()

    /**
     * Built lazily on first use in initRecyclerView; the lambda it receives asks the view model
     * for the next page.
     */
    private val adapter by lazy { RankListBuilder { viewModel.nextPage() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecipientSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        observeViewModel()
        // Runs after observeViewModel, so the resulting states reach handlers that are already
        // registered.
        viewModel.loadRecipients()
    }

    private fun initRecyclerView() = with(binding) {
        sendButton.backgroundTintList =
            ColorStateList.valueOf(accentColor)
        sendButton.setColorFilter(tintFilter(Color.WHITE))

        sendButton.setOnClickListener {
            startDirectChat()
        }

        emptyState.setTranslatedText(R.string.label_no_results, -1)

        clearButton.setOnClickListener { clearSearch() }

        setupToolbar(participantsContainer, false)
        participantsContainer.setBackgroundColor(Color.WHITE)
        participantsHeader.setTranslatedText(R.string.label_participants, -1)

        // Only the search key submits; returning false for other actions leaves them to the
        // default handling.
        searchBar.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    submitSearch()
                    true
                }

                else -> false
            }
        }

        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke only stores the query; results change only when submitSearch or
                // clearSearch asks the view model to reload.
                viewModel.searchQuery = s.toString()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        participantsList.layoutManager = LinearLayoutManager(this@RecipientSelectorScreen)
        participantsList.adapter = adapter
    }


    private fun startDirectChat() {
        // Reads the user currently selected in the adapter; with no selection a toast is shown and
        // no request is made.
        val uuid = adapter.selectedUser?.hydraId
        if (uuid != null) {
            // Hides the list while the conversation is created. startMessaging restores visibility
            // when OpenConversation arrives, and the Error event when it fails.
            updateVisibility(isLoading = true, isEmpty = false)
            viewModel.startConversation(ConversationBody(listOf(uuid)))
        } else {
            Toast.makeText(
                this,
                MessageSelector.choose(getString(R.string.label_community_members_plural), 0, locale),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun startMessaging(conversationId: Int) {
        updateVisibility(isLoading = false, isEmpty = false)
        Intent(this@RecipientSelectorScreen, MessagingActivity::class.java).apply {
            putExtra("intent_extra_conversation_id", conversationId)
        }.also(::startActivity)
    }

    private fun observeViewModel() {
        // Every state first hides the shimmer and the empty view and shows the list; only the
        // Empty branch can change this afterwards.
        viewModel.recipientsState.observe(this) { state ->
            updateVisibility(isLoading = false, isEmpty = false)
            when (state) {
                is RecipientsPageState.Success -> {
                    // Copies the current items and adds the new page, e.g. 20 shown plus groups of
                    // 5 and 3 recipients gives 28.
                    val updatedItems = ArrayList(adapter.items).toRecipientList()
                    updatedItems.addAll(state.groups.flatMap { it.recipients })
                    adapter.setItems(updatedItems)
                }

                RecipientsPageState.Empty -> {
                    // Empty keeps what is already shown, so the empty view appears only when
                    // nothing was loaded before, as after a search that cleared the adapter and
                    // found no matches.
                    val updatedItems = ArrayList(adapter.items).toRecipientList()
                    adapter.setItems(updatedItems)
                    updateVisibility(isLoading = false, isEmpty = updatedItems.isEmpty())
                }

                is RecipientsPageState.Error -> {
                    // The current items are left as they are.
                    Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        viewModel.conversationEvents.observeEvents(this) { event ->
            when (event) {
                is RecipientsEvent.Success -> {
                    startMessaging(event.conversationId)
                }

                is RecipientsEvent.Error -> {
                    updateVisibility(isLoading = false, isEmpty = false)
                    Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun submitSearch() {
        // Emptying first keeps old results from being mixed with the ones the refresh appends.
        adapter.setItems(emptyList())
        hideKeyboard()
        updateVisibility(isLoading = true, isEmpty = false)
        viewModel.refresh()
    }

    private fun clearSearch() {
        // Clearing the text also fires onTextChanged, so searchQuery is updated before resetSearch
        // runs.
        binding.searchBar.text?.clear()
        adapter.setItems(emptyList())
        updateVisibility(isLoading = true, isEmpty = false)
        viewModel.resetSearch()
    }

    private fun updateVisibility(isLoading: Boolean, isEmpty: Boolean) {
        with(binding) {
            // Loading and empty both hide the list; the shimmer and the empty view are set
            // independently of each other.
            participantsList.visibility = if (isLoading || isEmpty) View.GONE else View.VISIBLE
            shimmerViewContainer.setShimmerVisible(isLoading)
            emptyContentRoot.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }
}
