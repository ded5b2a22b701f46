/*
 * Bottom sheet that pages through contacts from LoadContacts and shows them through a
 * ContactsAdapter. loadFirstPage runs once the view exists and replaces the list; later pages come
 * from loadNextPage, which the adapter calls, using the nextUrl kept from the previous reply. The
 * contacts, nextUrl and isLoading fields are shared by these calls, and showPage rebuilds the
 * submitted rows from contacts, adding a loader row while more pages remain. The listener must be
 * set through setOnContactSelected before the sheet is created, or onCreate closes it.
 */
package contactpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContactPickerSheetBinding
import app.contacts.ContactsAdapter
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.LoadContacts
import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.core.torvefen.model.LoadContactsParams
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.presentation.contacts.model.toContactUIModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.senegence.android.senedots.R
import imaging.ImageLoader
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Lists the user's contacts, page by page, and hands the tapped one to the listener set with
 * [setOnContactSelected]; the sheet then closes.
 */
class ContactPickerSheet : BottomSheetDialogFragment() {

    private val loadContacts: LoadContacts by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    private val translationsManager: TranslationsManager by inject()
    private val thumbor: ImageLoader by inject()

    /**
     * Set to null in onDestroyView, so every later use goes through a null check.
     */
    private var binding: ContactPickerSheetBinding? = null
    private var onContactSelected: ((ContactUIModel) -> Unit)? = null
    private var contactsAdapter: ContactsAdapter? = null

    /**
     * Accumulates the contacts from every page loaded so far; it lives on the fragment, not the
     * view, and is cleared when a first page replaces it.
     */
    private val contacts = mutableListOf<ContactUIModel>()
    /**
     * Null before the first reply and once the last page has arrived, which makes loadNextPage
     * return early.
     */
    private var nextUrl: String? = null
    /**
     * Stops a second next-page request from starting while one is still running.
     */
    private var isLoading = false

    /**
     * Returns the sheet so the call can be chained right after construction.
     */
    fun setOnContactSelected(listener: (ContactUIModel) -> Unit): ContactPickerSheet {
        onContactSelected = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet no longer has the listener its opener set: it closes
        // rather than drop the contact the user taps.
        if (onContactSelected == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sheetBinding = ContactPickerSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves the view unset if the binding is already gone.
        val sheetBinding = binding ?: return
        sheetBinding.title.text = translationsManager.getTranslationValueByKey(R.string.title_contacts)
        // A tap hands the contact to the listener and then closes the sheet; onLoadMore is the
        // adapter's hook for its loader row.
        val adapter = ContactsAdapter(
            configuration = configurationsManager.getConfiguration(),
            thumbor = thumbor,
            onItemClick = { contact ->
                onContactSelected?.invoke(contact)
                dismiss()
            },
            onLoadMore = { loadNextPage() }
        )
        contactsAdapter = adapter
        sheetBinding.contactsList.layoutManager = LinearLayoutManager(requireContext())
        sheetBinding.contactsList.adapter = adapter
        loadFirstPage()
    }

    /**
     * Drops the view references before the superclass call; the next onViewCreated builds a new
     * adapter.
     */
    override fun onDestroyView() {
        binding = null
        contactsAdapter = null
        super.onDestroyView()
    }

    private fun loadFirstPage() {
        // Set before launching, so a loader row bound during the first request can't start another
        // request alongside it.
        isLoading = true
        binding?.loader?.isVisible = true
        // Runs in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            showPage(loadContacts(LoadContactsParams()), replace = true)
        }
    }

    /**
     * Runs when the loader row at the end of the list is bound; does nothing while a page is on
     * its way or when the last page has arrived.
     */
    private fun loadNextPage() {
        // The nextUrl check comes first, so after the last page no request is made whatever
        // isLoading holds.
        val url = nextUrl ?: return
        if (isLoading) return
        isLoading = true
        viewLifecycleOwner.lifecycleScope.launch {
            showPage(loadContacts.loadMore(url), replace = false)
        }
    }

    private fun showPage(result: ExecutionResult<ContactsResponse>, replace: Boolean) {
        // Every reply, success or failure, clears isLoading and hides the loader.
        isLoading = false
        binding?.loader?.isVisible = false
        when (result) {
            is ExecutionResult.Success -> {
                // replace is true only for the first page; e.g. 20 contacts followed by a page of
                // 20 more gives 40 rows, plus a loader row if nextUrl is still set.
                if (replace) contacts.clear()
                contacts.addAll(result.data.contacts.map { it.toContactUIModel() })
                nextUrl = result.data.nextUrl
                // A new list is submitted each time because ListAdapter ignores a list instance it
                // already holds, so handing over the same mutable list would show no change.
                val rows = contacts.toMutableList()
                // A loader row at the end asks for the next page once it is shown.
                if (nextUrl != null) rows.add(ContactUIModel(id = LOADER_ID, isLoader = true))
                contactsAdapter?.submitList(rows)
            }
            is ExecutionResult.NetworkError -> showError(result.errorMessage)
            is ExecutionResult.ApiError -> showError(result.modifiedResponse)
            else -> Unit
        }
    }

    /**
     * Falls back to the translated generic error when the result carries no message.
     */
    private fun showError(message: String?) {
        val text = message ?: translationsManager.getTranslationValueByKey(R.string.error_something_went_wrong)
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    private companion object {
        /**
         * Fixed id given to the loader row appended in showPage.
         */
        const val LOADER_ID = "contact_picker_loader"
    }
}
