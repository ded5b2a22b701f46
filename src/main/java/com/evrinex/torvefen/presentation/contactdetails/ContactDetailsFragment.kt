/*
 * Runs one contact's screen on ContactDetailsViewModel. onCreate asks the view model to load the
 * contact from the arguments. onViewCreated builds the activity-history adapter, the note field
 * and the result listeners, and render turns each ContactDetailsState into a list update or a
 * toast. Adapter events are passed to DetailsEventHandler, and handleDetailsEvent maps each
 * ContactDetailsEvent to an edit or delete sheet, focus on the note field, the next history page
 * or the sales-scripts screen. Values from ZenneNixViewModel go to ShareSheetRequestHandler, and
 * openShareSheet sends a script to the contact.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.contactdetails.activityhistory.ActivityHistoryAdapter
import app.contactdetails.activityhistory.ContactDetailsEvent
import app.sheet.DeleteConfirmBottomSheet
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.torvefen.presentation.contactdetails.adapter.details.DetailsItemEvent
import com.evrinex.torvefen.presentation.contactdetails.model.ContactDetailsState
import com.evrinex.torvefen.presentation.ixtenia.dialog.ViewModelLazyProvider
import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixUIModel
import com.senegence.android.senedots.R
import contacts.edit.EditContactDialogFragment
import navigation.ZenneNixViewModel
import org.ocpsoft.prettytime.PrettyTime
import presentation.contactdetails.ContactDetailsViewModel
import sharesheet.SendToContactDialog
import torvefen.ui.binding.ContactDetailsBinding
import ui.CommunicationMethodType

/**
 * One contact: its header, the activity history page by page, a note field, and the edit sheet
 * that changes or deletes the contact. Changes go back to the contacts list under
 * UPDATE_CONTACTS_KEY.
 */
class ContactDetailsFragment : BaseScreenFragment(R.layout.contact_details) {

    internal val viewModel: ContactDetailsViewModel by lazy(
        SecondaryViewModelProvider(this, null, FragmentProvider(this), null, null)
    )
    private val zenneNixViewModel by lazy {
        ViewModelLazyProvider(this, null, RequireActivityProvider(this), null, null).invoke() as ZenneNixViewModel
    }
    private val translationsManager by lazy(TranslationsManagerProvider(this, null, null))
    private val configurationsManager by lazy(ConfigurationsManagerProvider(this, null, null))
    private val imageLoader by lazy(ServiceProvider(this, null, null))

    /**
     * Set in onViewCreated; reading it earlier, for example from handleDetailsEvent or resetSearch
     * before a view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContactDetailsBinding
    private lateinit var adapter: ActivityHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when state is being restored, so a recreated fragment does not load the contact
        // from its arguments again.
        if (savedInstanceState == null) viewModel.loadContact(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactDetailsBinding.bind(view)
        val eventHandler = DetailsEventHandler(this)
        // Rebuilt with each new view; every row event it emits goes to eventHandler.
        adapter = ActivityHistoryAdapter(
            configurationsManager.getConfiguration(),
            translationsManager,
            imageLoader,
            PrettyTime(),
        ) { eventHandler.invoke(it) }
        binding.apply {
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            rvContent.layoutManager = LinearLayoutManager(requireContext())
            rvContent.adapter = adapter
            etSearch.hint = translationsManager.getTranslatedValue(R.string.button_add_note)
            tvSend.text = translationsManager.getTranslatedValue(R.string.button_send)
            tvSend.setOnClickListener {
                // The text is read before resetSearch clears it; an empty field sends an empty
                // string rather than null.
                viewModel.addActivityNote(etSearch.text?.toString().orEmpty())
                resetSearch()
            }
        }
        // While the note field has focus, back leaves the field before it leaves the screen.
        val backCallback = requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, false) { BackPressHandler(binding, this@ContactDetailsFragment).invoke() }
        // The back callback starts disabled and follows focus. Gaining focus turns it on, and
        // losing focus turns it off, including the clearFocus in resetSearch.
        binding.etSearch.setOnFocusChangeListener { _, hasFocus -> backCallback.isEnabled = hasFocus }
        view.addOnAttachStateChangeListener(WindowInsetsCleanupListener(view, this))

        // The edit sheet answers through this fragment's own fragment manager.
        setFragmentResultListener("EDIT_CONTACT_REQUEST_KEY", ContactsUpdateListener(this))
        // Results are delivered only for these exact request keys, so they have to match the keys
        // the sheets set their results under.
        setFragmentResultListener("REMOVE_CONTACT_REQUEST_KEY", ContactsUpdateAndCloseListener(this))
        // The latest state is delivered to each new view's observer, so a recreated view is filled
        // again through render.
        viewModel.getLiveData().observe(viewLifecycleOwner) { render(it) }
        // The script picked for this contact on the sales-scripts screen.
        val shareSheetHandler = ShareSheetRequestHandler(this)
        zenneNixViewModel.zenneNix.observe(viewLifecycleOwner) { shareSheetHandler.invoke(it) }
    }

    private fun render(state: ContactDetailsState) {
        when (state) {
            is ContactDetailsState.Success -> adapter.submitList(state.items) {
                state.scrollToPosition?.let { binding.rvContent.scrollToPosition(it) }
            }
            is ContactDetailsState.Error -> {
                // An Error without items keeps the current list instead of clearing it, so only
                // the toast shows.
                if (state.items.isNotEmpty()) adapter.submitList(state.items)
                showToast(state.message)
            }
        }
    }

    fun handleDetailsEvent(event: DetailsItemEvent) {
        // A history event opens a fresh confirm sheet and is deleted only through its delete
        // listener. A CommunicationMethodClicked whose type is not SALE_SCRIPT does nothing here.
        when (event) {
            is ContactDetailsEvent.EditAboutClicked -> EditContactDialogFragment().apply {
                arguments = bundleOf("contact_extra" to event.contact)
            }.show(childFragmentManager, EditContactDialogFragment::class.java.simpleName)
            is ContactDetailsEvent.HistoryEventClicked -> DeleteConfirmBottomSheet()
                .setOnDeleteListener { viewModel.onDeleteActivityEvent(event.event.id) }
                .show(childFragmentManager, DeleteConfirmBottomSheet::class.java.simpleName)
            // The header's add-note link: the note field takes the focus.
            ContactDetailsEvent.OnBackPressed -> binding.etSearch.requestFocus()
            // The footer of a page asks for the next one.
            ContactDetailsEvent.OnRefreshRequested -> viewModel.loadMoreActivities()
            // The sales-script action picks a script for this contact; the contact's own methods
            // are reached through the share sheet.
            is ContactDetailsEvent.CommunicationMethodClicked ->
                if (event.method.type == CommunicationMethodType.SALE_SCRIPT) findNavController().navigate(
                    R.id.ixteNiaCommonFragment,
                    bundleOf("contact_extra" to viewModel.getContact()),
                )
        }
    }

    /**
     * Clearing the focus also turns off the back callback set up in onViewCreated.
     */
    fun resetSearch() {
        binding.etSearch.text?.clear()
        binding.etSearch.clearFocus()
    }

    /** Sends a sales script to this contact through the share sheet. */
    fun openShareSheet(script: ZenneNixUIModel) {
        // No sheet opens while the view model has no contact.
        val contact = viewModel.getContact() ?: return
        SendToContactDialog().apply {
            // The sheet gets the contact and only the script's id, not the script itself.
            arguments = bundleOf("contact_extra" to contact, "SALE_SCRIPT_ID_EXTRA" to script.id)
        }.show(childFragmentManager, SendToContactDialog::class.java.simpleName)
    }
}
