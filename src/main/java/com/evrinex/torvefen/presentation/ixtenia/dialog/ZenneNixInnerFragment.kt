/*
 * Shows one level of the sales scripts and lets the user pick one. SalesScriptsViewModel loads the
 * scripts, runs searches and toggles the checked script; its states come back through
 * handleScriptState, and list taps come back through handleScriptEvent. ZenneNixViewModel carries
 * the contact across screens. Opening a folder starts a new instance of this screen with the
 * contact passed on. Next either hands the script back to the contact's details or opens the
 * preview.
 */
package com.evrinex.torvefen.presentation.ixtenia.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ixtenia.ZenneNixAdapter
import app.zennenix.SalesScriptsViewModel
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.torvefen.presentation.ixtenia.model.IxteNiaEvent
import com.evrinex.torvefen.presentation.ixtenia.model.SalesScriptEvent
import com.evrinex.torvefen.presentation.ixtenia.model.SalesScriptsViewState
import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixState
import com.senegence.android.senedots.R
import navigation.ZenneNixViewModel
import torvefen.ui.binding.SalesScriptsRootBinding

/**
 * The sales scripts of one folder (the top level without KEY_SCRIPT_PARENT_ID): search, open a
 * folder, check one script, then Next previews it, or hands it to the contact the screen was
 * opened for.
 */
class ZenneNixInnerFragment : BaseScreenFragment(R.layout.fragment_sales_scripts_root) {

    private val viewModel by lazy {
        ScriptViewModelLazyProvider(this, null, FragmentProvider(this), null, null).invoke() as SalesScriptsViewModel
    }
    /**
     * The contact and the chosen script are kept here rather than in viewModel, so the contact
     * details screen can read them after the pop back.
     */
    private val zenneNixViewModel by lazy {
        ViewModelLazyProvider(this, null, RequireActivityProvider(this), null, null).invoke() as ZenneNixViewModel
    }
    private val translationsManager by lazy(TranslationsManagerProvider(this, null, null))
    private val configurationsManager by lazy(ConfigurationsManagerProvider(this, null, null))
    private val imageLoader by lazy(ServiceLocatorProvider(this, null, null))

    private lateinit var binding: SalesScriptsRootBinding
    private lateinit var adapter: ZenneNixAdapter

    // The view model hands each state out once: the list shown is kept to draw it again when the
    // view comes back from the back stack (Back from a folder or a preview).
    private var shownContent: ZenneNixState? = null

    /**
     * The contact is restored on every creation, but the scripts load only on the first, so a
     * recreated fragment keeps the list its view model holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zenneNixViewModel.restoreContact(arguments)
        if (savedInstanceState == null) viewModel.loadScripts(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SalesScriptsRootBinding.bind(view)
        val eventHandler = ScriptEventHandlerRef(this)
        adapter = ZenneNixAdapter(
            configurationsManager.getConfiguration()?.config?.parameters,
            imageLoader,
        ) { eventHandler.invoke(it) }
        binding.apply {
            rvSalesScripts.layoutManager = LinearLayoutManager(requireContext())
            rvSalesScripts.adapter = adapter
            cvSearch.addQueryListener { viewModel.performSearch(it) }
            tvNoItems.text = translationsManager.getTranslatedValue(R.string.folder_details_empty_title)
            btnNext.text = translationsManager.getTranslatedValue(R.string.button_next)
            // Set from the view model before any state arrives, so a rebuilt view keeps Next
            // enabled for a script checked earlier.
            btnNext.isEnabled = viewModel.selectedScript != null
            btnNext.setOnClickListener { openSelectedScript() }
        }
        val stateHandler = ScriptStateHandlerRef(this)
        viewModel.state.observe(viewLifecycleOwner) { stateHandler.invoke(it) }
        shownContent?.let { handleScriptState(it) }
    }

    /**
     * Without a checked script, Next does nothing. With a contact, the script goes to
     * ZenneNixViewModel and the stack pops to contactDetailsFragment, which stays on the stack.
     * Without a contact, the preview opens with the script under script_extra.
     */
    private fun openSelectedScript() {
        val script = viewModel.selectedScript ?: return
        if (zenneNixViewModel.contact != null) {
            // Back to the contact's details, which hand the script to the share sheet.
            zenneNixViewModel.setZenneNix(script)
            findNavController().popBackStack(R.id.contactDetailsFragment, false)
        } else {
            findNavController().navigate(R.id.ixteNiaPreviewFragment, bundleOf("script_extra" to script))
        }
    }

    /**
     * Opening a folder pushes another script screen with KEY_SCRIPT_PARENT_ID and the contact, so
     * nested folders keep the contact. A file tap toggles the checked script, and Retry asks for
     * the next page.
     */
    fun handleScriptEvent(event: IxteNiaEvent) {
        when (event) {
            is SalesScriptEvent.OpenFolder -> findNavController().navigate(
                R.id.ixteNiaCommonFragment,
                bundleOf("KEY_SCRIPT_PARENT_ID" to event.id, "contact_extra" to zenneNixViewModel.contact),
            )
            is SalesScriptEvent.OpenFile -> viewModel.toggleScript(event.script)
            SalesScriptEvent.Retry -> viewModel.loadMore()
        }
    }

    /**
     * Only Content is kept in shownContent. An Error shows the scripts it carries with a toast but
     * is not kept. Empty shows both the empty-folder view and its text.
     */
    fun handleScriptState(state: ZenneNixState) {
        binding.loadingScripts.root.isVisible = state is SalesScriptsViewState.Loading
        binding.llFolderEmpty.isVisible = state is SalesScriptsViewState.Empty
        binding.tvNoItems.isVisible = state is SalesScriptsViewState.Empty
        when (state) {
            is SalesScriptsViewState.Content -> {
                shownContent = state
                adapter.submitList(state.scripts)
                // Next follows the state's hasSelection, so unchecking a script disables it.
                binding.btnNext.isEnabled = state.hasSelection
            }
            is SalesScriptsViewState.Error -> {
                adapter.submitList(state.scripts)
                showToast(state.message)
            }
            SalesScriptsViewState.Loading, SalesScriptsViewState.Empty -> Unit
        }
    }
}
