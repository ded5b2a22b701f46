/*
 * The view binding lives only between onCreateView and onDestroyView. Two LiveData streams from
 * the view model drive the sheet: contact state fills the header and the method list, and share
 * actions open the chosen channel and then close the sheet. The view model is loaded from the
 * arguments set in newInstance, and only on first creation, so a recreated sheet reuses the state
 * it already holds.
 */
package sharesheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.copyToClipboard
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import torvefen.ui.binding.ShareSheetBinding
import ui.CommunicationMethodType

/**
 * Sends a library item's script to one contact, in the share sheet layout. The view model prepares
 * the message for the contact and lists the contact's communication methods; tapping one shares
 * the message through it (copy, the system share sheet, or the method's own app with the text also
 * on the clipboard).
 */
class SendToContactDialog : BottomSheetDialogFragment() {

    /**
     * Created through Koin's viewModel(), so it outlives configuration changes and keeps the
     * loaded contact.
     */
    private val viewModel: SharesheetViewModel by viewModel()
    private val translationsManager: TranslationsManager by inject()

    /**
     * Null outside the view lifecycle. Each use checks it, so a callback that arrives late does
     * nothing.
     */
    private var binding: ShareSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogBinding = ShareSheetBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvTitle.text = translationsManager.getTranslationValueByKey(R.string.button_send_to_contact)
            rvShareMethods.layoutManager = LinearLayoutManager(requireContext())
            tvCancel.setOnClickListener { dismiss() }
            ivCopy.setOnClickListener {
                // The copy icon uses the same view model path as the list rows, with a COPY method
                // built on the spot.
                viewModel.selectCommunicationMethod(CommunicationMethodUI(CommunicationMethodType.COPY))
            }
        }
        // Observers are tied to the view's lifecycle owner. They are removed when the view is
        // destroyed and added again with a new view, without duplicates.
        viewModel.contactState.observe(viewLifecycleOwner) { state -> bindState(state) }
        viewModel.sharable.observe(viewLifecycleOwner) { action -> share(action) }
        // Skipped on restore because the view model already holds the loaded state.
        if (savedInstanceState == null) viewModel.loadInitial(arguments)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed views.
        binding = null
        super.onDestroyView()
    }

    private fun bindState(state: Resource<ContactUIModel>) {
        val sheetBinding = binding ?: return
        // The progress bar shows only while loading; success and failure both hide it.
        sheetBinding.progressBar.isVisible = state is Resource.Loading
        when (state) {
            is Resource.Success -> {
                val contact = state.data
                sheetBinding.tvContactName.text = contact.name
                loadImage(
                    contact.avatar,
                    sheetBinding.ivAvatar,
                    sheetBinding.ivAvatar.layoutParams.width,
                    sheetBinding.ivAvatar.layoutParams.height
                )
                // A null method list gives an empty list.
                sheetBinding.rvShareMethods.adapter = MethodsAdapter(contact.communicationMethods.orEmpty())
            }
            is Resource.Failure -> {
                // On failure the sheet shows a toast and closes. A null error falls back to a
                // translated generic text, and any data the Failure carries is not shown.
                val message = state.error
                    ?: translationsManager.getTranslationValueByKey(R.string.error_something_went_wrong)
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                dismiss()
            }
            else -> Unit
        }
    }

    /**
     * One row per communication method, showing its address (or its name when it has none); a tap
     * shares through that method.
     */
    private inner class MethodsAdapter(
        private val methods: List<CommunicationMethodUI>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            // An anonymous holder is enough, since the row is one TextView that onBindViewHolder
            // reads back from itemView.
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val method = methods[position]
            val row = holder.itemView as TextView
            // A method with data shows that data; a method without data shows its type's value
            // text.
            row.text = method.data ?: method.type.value
            // A null icon id becomes 0, which clears the start drawable.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(method.type.iconResId ?: 0, 0, 0, 0)
            // The tap only goes to the view model; the resulting action comes back through
            // sharable and is handled in share.
            row.setOnClickListener { viewModel.selectCommunicationMethod(method) }
        }

        override fun getItemCount(): Int = methods.size
    }

    private fun share(action: ShareAction) {
        val context = requireContext()
        when (action) {
            is ShareAction.Copy -> {
                // Copy puts the script on the clipboard and confirms with a short toast.
                context.copyToClipboard(action.script)
                Toast.makeText(
                    context,
                    translationsManager.getTranslationValueByKey(R.string.label_message_will_be_copied),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is ShareAction.DefaultShare -> startActivity(Intent.createChooser(action.intent, null))
            is ShareAction.ShareWithClipboard -> {
                // The text goes to the clipboard too, for apps that ignore the intent's text.
                context.copyToClipboard(action.message)
                try {
                    // Opens the method's own app directly. When no activity handles the intent, it
                    // falls back to a chooser with no title.
                    startActivity(action.intent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent.createChooser(action.intent, null))
                }
            }
        }
        // Every action closes the sheet, including after the chooser fallback.
        dismiss()
    }

    companion object {
        /**
         * bundleOf accepts the contact only as a type a Bundle can store. A null item id is stored
         * as -1 because a Bundle int cannot be null.
         */
        fun newInstance(contact: ContactUIModel, itemId: Int?): SendToContactDialog =
            SendToContactDialog().apply {
                arguments = bundleOf(
                    "contact_extra" to contact,
                    "DL_ITEM_ID_EXTRA" to (itemId ?: -1)
                )
            }
    }
}
