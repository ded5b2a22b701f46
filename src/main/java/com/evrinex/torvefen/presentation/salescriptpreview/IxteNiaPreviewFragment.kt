/*
 * Shows the chosen script as the view model prepares it and sends it to a contact. render fills
 * the toolbar and the message from the view model's result. Either send control opens a
 * ContactPickerSheet, and a picked contact opens SendToContactDialog with the contact and the
 * script id.
 */
package com.evrinex.torvefen.presentation.salescriptpreview

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.zennenix.IxteNiaPreview
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.senegence.android.senedots.R
import contactpicker.ContactPickerSheet
import resource.Resource
import sharesheet.SendToContactDialog
import torvefen.ui.binding.IxteNiaPreviewBinding

/**
 * A sales script with the sender's name filled in; sending it asks for a contact, and the share
 * sheet then sends the message the server makes for that contact.
 */
class IxteNiaPreviewFragment : BaseScreenFragment(R.layout.fragment_opp_man_sale_script_preview) {

    private val viewModel by lazy(FragmentViewModelProvider(this, null, FragmentProvider(this), null, null))
    private val translationsManager by lazy(TranslationsManagerProvider(this, null, null))

    private lateinit var binding: IxteNiaPreviewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = IxteNiaPreviewBinding.bind(view)
        binding.apply {
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            tvSendContact.text = translationsManager.getTranslatedValue(R.string.button_send_to_contact)
            llSendToContact.setOnClickListener { pickContact() }
            ivSend.setOnClickListener { pickContact() }
        }
        viewModel.result.observe(viewLifecycleOwner) { render(it) }
        // Reads the script from the arguments only on first creation, so recreation does not start
        // it again.
        if (savedInstanceState == null) viewModel.initFromBundle(arguments)
    }

    /**
     * Loading changes nothing on screen; a Failure leaves the last text and shows the error.
     */
    private fun render(result: Resource<IxteNiaPreview>) {
        when (result) {
            is Resource.Success -> {
                binding.toolbar.title = result.data.name
                binding.tvMessage.text = result.data.message
            }
            is Resource.Failure -> showToast(result.error)
            Resource.Loading -> Unit
        }
    }

    private fun pickContact() {
        ContactPickerSheet()
            .setOnContactSelected(OpenShareSheetReference(this))
            .show(childFragmentManager, ContactPickerSheet::class.java.simpleName)
    }

    /**
     * Passes the contact as a Parcelable under contact_extra. The script id is null if the view
     * model holds no script yet.
     */
    fun openShareSheet(model: ContactUIModel) {
        SendToContactDialog().apply {
            arguments = bundleOf("contact_extra" to model, "SALE_SCRIPT_ID_EXTRA" to viewModel.zenneNix?.id)
        }.show(childFragmentManager, SendToContactDialog::class.java.simpleName)
    }
}
