/*
 * Drives the contacts screen. onViewCreated builds the adapter and wires search, the import prompt
 * and the add button to ContactsViewModel, then observes two streams. ContactsViewModel's contacts
 * feed render, which fills the adapter. ContactListViewModel's filters feed renderFilters, which
 * rebuilds the chip row, and every chip change goes back through applyFilters to
 * ContactsViewModel.filter. Each view model is asked to load only when it holds no value yet. The
 * import sheet opens as a child fragment because it reaches this fragment through
 * requireParentFragment.
 */
package com.evrinex.torvefen.presentation.contacts

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.addcontact.ContactEditorSheet
import app.contacts.ContactsAdapter
import app.contacts.viewmodel.ContactsViewModel
import com.evrinex.core.torvefen.model.ContactFilters
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.google.android.material.chip.Chip
import com.senegence.android.senedots.R
import contactlist.ContactListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import resource.Resource
import torvefen.ui.binding.TorveFenContactListBinding

/**
 * The contacts of the opportunity manager: a paged list with search and label and type filters.
 * A tap opens the contact's details; the button adds a contact; the import prompt asks to read the
 * device's contacts and opens the import sheet.
 */
class ContactsFragment : BaseScreenFragment(R.layout.fragment_opp_man_contact_list) {

    /**
     * Internal so the import sheet can read and change the selection through host.viewModel.
     */
    internal val viewModel: ContactsViewModel by lazy {
        ContactsViewModelProvider(this, null, FragmentProvider(this), null, null).invoke() as ContactsViewModel
    }
    private val filtersViewModel: ContactListViewModel by koinViewModel()
    private val translationsManager by lazy(TranslationsManagerProvider(this, null, null))
    private val configurationsManager by lazy(ConfigurationsManagerProvider(this, null, null))
    private val imageLoader by lazy(ContactsDependencyProvider(this, null, null))

    /**
     * Registered as a field because the Activity Result API needs registration before the fragment
     * is created. A denied permission does nothing; a granted one opens the import sheet in
     * childFragmentManager.
     */
    private val askForContacts = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) ImportContactsSheet().show(childFragmentManager, ImportContactsSheet::class.java.simpleName)
    }

    private lateinit var binding: TorveFenContactListBinding
    private lateinit var adapter: ContactsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TorveFenContactListBinding.bind(view)
        adapter = ContactsAdapter(
            configurationsManager.getConfiguration(),
            imageLoader,
            ContactClickFunction(this),
            LoadMoreFunction(this),
        )
        binding.apply {
            toolbar.title = translationsManager.getTranslatedValue(R.string.title_contacts)
            // Navigation closes the whole activity rather than popping a fragment.
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
            contactList.rvContacts.layoutManager = LinearLayoutManager(requireContext())
            contactList.rvContacts.adapter = adapter
            contactList.searchView.addQueryListener { viewModel.search(it) }
            contactsImport.root.setOnClickListener { askForContacts.launch(Manifest.permission.READ_CONTACTS) }
            fabAddContact.setOnClickListener {
                ContactEditorSheet().show(childFragmentManager, ContactEditorSheet::class.java.simpleName)
            }
        }
        // The editor, the details screen and the import all answer under this key.
        setFragmentResultListener("UPDATE_CONTACTS_KEY", FragmentResultListener(this))
        viewModel.contacts.observe(viewLifecycleOwner) { render(it) }
        // Loads only when the view model has no value yet. A view rebuilt from the back stack then
        // shows the contacts already held instead of fetching them again.
        if (viewModel.contacts.value == null) viewModel.loadContacts()
        filtersViewModel.filters.observe(viewLifecycleOwner) { renderFilters(it) }
        // The same rule applies to the filters, which load only once per view model.
        if (filtersViewModel.filters.value == null) filtersViewModel.loadFilters()
    }

    /** One checkable chip a label and a contact type; the checked ones filter the list. */
    private fun renderFilters(state: Resource<ContactFilters>) {
        // The spinner shows only while loading; a Failure hides it and leaves the old chips in
        // place.
        binding.contactList.loadingFilters.root.isVisible = state is Resource.Loading
        if (state !is Resource.Success) return
        val chips = binding.contactList.chFilters
        // Chips are rebuilt from scratch on each Success, so earlier checks are dropped.
        chips.removeAllViews()
        // Labels come first and types after, and the Boolean records which kind each id is. For
        // example, label (L1, VIP) and type (T1, Lead) give chips tagged L1 to true and T1 to
        // false.
        val filters = state.data.labels.map { Triple(it.id, it.title, true) } +
            state.data.types.map { Triple(it.id, it.title, false) }
        filters.forEach { (id, title, isLabel) ->
            chips.addView(Chip(requireContext()).apply {
                text = title
                isCheckable = true
                // applyFilters reads this pair back with an unchecked cast, so the tag must stay a
                // Pair<String, Boolean>.
                tag = id to isLabel
                setOnCheckedChangeListener { _, _ -> applyFilters() }
            })
        }
    }

    /**
     * Collects the tags of the checked chips and splits them by the Boolean. With both example
     * chips checked, filter gets labels [L1] and types [T1]; with none checked, both lists are
     * empty.
     */
    private fun applyFilters() {
        val checked = binding.contactList.chFilters.children.filterIsInstance<Chip>().filter { it.isChecked }
            .map { @Suppress("UNCHECKED_CAST") (it.tag as Pair<String, Boolean>) }.toList()
        viewModel.filter(
            labels = checked.filter { it.second }.map { it.first },
            types = checked.filterNot { it.second }.map { it.first },
        )
    }

    private fun render(state: Resource<List<ContactUIModel>>) {
        // A Failure keeps the list it carries, if any, and shows the error. The empty view changes
        // only on Success, so it keeps its last value during loading and failure.
        binding.contactList.loadingContacts.root.isVisible = state is Resource.Loading
        when (state) {
            is Resource.Success -> {
                adapter.submitList(state.data)
                binding.contactsEmpty.root.isVisible = state.data.isEmpty()
            }
            is Resource.Failure -> {
                state.data?.let { adapter.submitList(it) }
                showToast(state.error)
            }
            Resource.Loading -> Unit
        }
    }

    fun reloadContacts() = viewModel.loadContacts()

    fun onLoadMoreContacts() = viewModel.loadMore()

    fun onContactClicked(contact: ContactUIModel) {
        // The contact travels as a Parcelable under contact_extra and is written by
        // ContactUIModel.writeToParcel.
        findNavController().navigate(R.id.contactDetailsFragment, bundleOf("contact_extra" to contact))
    }
}
