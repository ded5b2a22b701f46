/*
 * Edits an existing contact inside the add-contact sheet it extends, using a view model seeded
 * from the fragment arguments in onCreate. Once the view exists it observes the view model's
 * state. Loaded fills the form and Error shows a toast. Saved and Deleted post a result bundle to
 * the parent fragment and then dismiss the sheet. A delete row opens a confirmation sheet whose
 * callback asks the view model to remove the contact. Language and contact-type chips are
 * re-rendered only when their list changes, and are then scrolled so the checked chip is visible.
 */
package contacts.edit

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.google.android.material.chip.ChipGroup
import com.evrinex.torvefen.ext.setOnDebouncedClickListener
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import app.resources.StringIds
import app.sheet.DeleteConfirmBottomSheet
import app.util2.formatDate
import app.util2.loadThumbnail
import app.util2.setTextWithSelection
import app.util2.showToast
import app.addcontact.ContactEditorSheet as AddContactDialogFragment
import contacts.edit.state.EditContactState
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.LocaleOption

class EditContactDialogFragment : AddContactDialogFragment() {

    /**
     * Last lists rendered, kept so equal lists arriving again do not rebuild the chips.
     */
    private var contactTypes: List<ContactTypeUIModel>? = null
    private var languages: List<LocaleOption>? = null

    override val viewModel: EditContactViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeded before any view exists; the resulting state reaches the form only once
        // observeState subscribes.
        viewModel.initFromBundle(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeState uses viewLifecycleOwner, which is only available once the view exists, so
        // it must run here rather than in onCreate.
        observeState()
        setupDeleteButton()
    }

    private fun bindContact(contact: ContactUIModel) {
        // A null date passes null here, and the birthday field below is set to null text.
        setDateMillis(contact.date?.time)

        binding.apply {
            // Falls back to defaultAvatarUrl when the contact has no avatar.
            ivAvatar.loadThumbnail(contact.avatar ?: defaultAvatarUrl, imageLoader, placeholderDrawable)

            setTextWithSelection(etFirstName, contact.firstName)
            setTextWithSelection(etLastName, contact.lastName)
            setTextWithSelection(etAddress, contact.address)
            setTextWithSelection(etDescription, contact.description)
            etBirthday.setText(contact.date?.formatDate("MMM d, yyyy", locale))
        }
    }

    /**
     * Without a parent fragment no result is sent, but the sheet is still dismissed.
     */
    private fun sendEditResult(contact: ContactUIModel) {
        parentFragment?.let { fragment ->
            fragment.setFragmentResult(
                requestKey = "EDIT_CONTACT_REQUEST_KEY",
                result = bundleOf("contact_extra" to contact)
            )
        }
        dismiss()
    }

    /**
     * Same path as sendEditResult but under the remove key, so the parent can tell a deletion from
     * an edit.
     */
    private fun sendRemoveResult(contact: ContactUIModel) {
        parentFragment?.let { fragment ->
            fragment.setFragmentResult(
                requestKey = "REMOVE_CONTACT_REQUEST_KEY",
                result = bundleOf("contact_extra" to contact)
            )
        }
        dismiss()
    }

    private fun setupDeleteButton() {
        // Deferred with post; if the view is already gone, view is null and the delete row is
        // never shown.
        view?.post {
            binding.apply {
                flDeleteUser.visibility = View.VISIBLE
                tvDeleteContact.setTextColor(errorColor)
                tvDeleteContact.text = translations.getTranslatedValue(StringIds.button_delete_contact)
                tvDeleteContact.setOnDebouncedClickListener { showDeleteConfirmation() }
            }
        }
    }

    private fun showDeleteConfirmation() {
        // Deletion starts only from the confirm callback; the resulting Deleted state then routes
        // to sendRemoveResult.
        DeleteConfirmBottomSheet()
            .setOnDeleteListener { viewModel.removeContact() }
            .show(childFragmentManager, DeleteConfirmBottomSheet::class.java.simpleName)
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.flProgress.isVisible = state is EditContactState.Loading
            when (state) {
                is EditContactState.Loaded -> bindContact(state.contact)
                is EditContactState.Error -> context?.showToast(state.message)
                is EditContactState.Saved -> sendEditResult(state.contact)
                is EditContactState.Deleted -> sendRemoveResult(state.contact)
                EditContactState.Loading -> Unit
            }
        }
    }

    /**
     * Replaces the inherited title with the edit-contact title.
     */
    override fun applyTitle() {
        binding.tvTitle.text = translations.getTranslatedValue(StringIds.title_edit_contact)
    }

    override fun renderLanguages(languages: List<LocaleOption>) {
        // Skipped when the list equals the last one, so repeated emissions neither rebuild nor
        // re-scroll the chips.
        if (languages != this.languages) {
            this.languages = languages
            super.renderLanguages(languages)
            binding.cgLanguages.scrollChipIntoView(binding.svLanguageContainer)
        }
    }

    override fun renderContactTypes(types: List<ContactTypeUIModel>) {
        if (types != this.contactTypes) {
            this.contactTypes = types
            super.renderContactTypes(types)
            binding.cgContactTypes.scrollChipIntoView(binding.svTypeContainer)
        }
    }

    /**
     * Scrolls the container so the checked chip's left edge sits at its start; nothing happens
     * when no chip is checked.
     */
    private fun ChipGroup.scrollChipIntoView(scrollView: HorizontalScrollView) {
        val checkedView = findViewById<View>(checkedChipId)
        if (checkedView != null) {
            // Posted so the scroll runs after pending layout, when the chip's x holds its laid-out
            // position.
            post {
                scrollView.scrollTo(checkedView.x.toInt(), checkedView.top)
            }
        }
    }
}
