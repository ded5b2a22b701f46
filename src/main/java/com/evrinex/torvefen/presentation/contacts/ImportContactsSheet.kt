/*
 * Lets the user pick device contacts while the picks stay in the parent ContactsFragment's view
 * model. onViewCreated loads the device contacts once. Every search, tap or select-all then calls
 * render, which filters by the query and rebuilds the rows from that shared selection. Import
 * hands the picked contacts to ContactImportViewModel and locks the selection. Success posts a
 * result under UPDATE_CONTACTS_KEY and closes the sheet; failure unlocks the selection.
 */
package com.evrinex.torvefen.presentation.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.viewmodel.ContactImportViewModel
import app.resources.StringIds
import app.resources.StyleIds
import app.util2.showToast
import com.evrinex.core.torvefen.interactor.ImportContactsLocal
import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import contacts.ContactListItem
import contactselection.SelectableContactAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import torvefen.ui.binding.ImportContactBinding

/**
 * Sheet of the ContactsFragment that lists the device's contacts to pick for import; the picked
 * ids are the contacts screen's selection. Import sends them in chunks, then the contacts reload.
 */
class ImportContactsSheet : BottomSheetDialogFragment() {

    private lateinit var binding: ImportContactBinding
    private val viewModel: ContactImportViewModel by viewModel()
    private val importContactsLocal: ImportContactsLocal by inject()
    private val translations: TranslationsManager by inject()

    /**
     * Valid only while the sheet is a child of ContactsFragment, as ContactsFragment shows it;
     * otherwise requireParentFragment or the cast throws.
     */
    private val host get() = requireParentFragment() as ContactsFragment
    /**
     * Empty until the device contacts arrive, so a search before then shows the no-result text.
     */
    private var contacts: List<LocalContact> = emptyList()
    /**
     * An empty query matches every name.
     */
    private var query = ""

    private val adapter by lazy { SelectableContactAdapter(::onContactSelected, ::onSelectAll) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImportContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvTitle.text = translations.getTranslatedValue(StringIds.label_import_contacts)
            tvImport.text = translations.getTranslatedValue(StringIds.button_import)
            tvCancel.text = translations.getTranslatedValue(StringIds.button_cancel)
            rvContacts.layoutManager = LinearLayoutManager(requireContext())
            rvContacts.adapter = adapter
            searchView.addQueryListener { query = it; render() }
            tvCancel.setThrottledClickListener { dismiss() }
            tvImport.setThrottledClickListener { importSelected() }
        }
        viewModel.importState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.isVisible = state is Resource.Loading
            when (state) {
                is Resource.Success -> {
                    setFragmentResult(Bundle.EMPTY)
                    dismiss()
                }
                is Resource.Failure -> {
                    // Unlocks the selection so the user can change it and try again.
                    host.viewModel.setSelectionEnabled(true)
                    context?.showToast(state.error)
                }
                Resource.Loading -> Unit
            }
        }
        // Runs in the view's lifecycle scope, so the load is cancelled if the view goes away
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            contacts = importContactsLocal()
            binding.progressBar.isVisible = false
            render()
        }
    }

    /**
     * Posts through the host because the host's listener is registered on the host's parent
     * manager. This sheet's own setFragmentResult would go to the host's childFragmentManager
     * instead.
     */
    private fun setFragmentResult(result: Bundle) = host.setFragmentResult("UPDATE_CONTACTS_KEY", result)

    /**
     * Case-insensitive substring match: the query an keeps Anna and Dan.
     */
    private fun shown() = contacts.filter { it.name.contains(query, ignoreCase = true) }

    private fun render() {
        val shown = shown()
        adapter.submitList(viewModel.rows(shown, host.viewModel.selection))
        binding.tvNoResult.isVisible = shown.isEmpty()
        // Counts picks across all contacts, including ones the search hides.
        binding.tvImport.isEnabled = host.viewModel.selection.isNotEmpty()
    }

    /**
     * item.isSelected is the state when the row was built, so a tap flips it.
     */
    private fun onContactSelected(item: ContactListItem.Contact) {
        val ids = listOf(item.contact.id.toString())
        if (item.isSelected) ContactDeselectionListener(host)(ids) else ContactSelectionListener(host)(ids)
        render()
    }

    /** Selects every contact shown, or deselects them all when all are selected already. */
    private fun onSelectAll() {
        // For example, shown ids 1 and 2 with only 1 selected selects both, and a second tap
        // deselects both. An empty shown list counts as all selected.
        val ids = shown().map { it.id.toString() }
        if (host.viewModel.selection.containsAll(ids)) ContactDeselectionListener(host)(ids)
        else ContactSelectionListener(host)(ids)
        render()
    }

    private fun importSelected() {
        // Takes every selected device contact, not only the ones the current search shows. With
        // none selected, nothing happens and the selection stays unlocked.
        val picked = contacts.filter { it.id.toString() in host.viewModel.selection }
        if (picked.isEmpty()) return
        host.viewModel.setSelectionEnabled(false)
        viewModel.import(picked)
    }
}
