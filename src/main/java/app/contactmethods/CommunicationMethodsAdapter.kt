/*
 * Lists a contact's communication methods as text inputs whose hint and keyboard follow the method
 * type. Each edit the user makes is sent to the listener with the row position and the full text.
 * Each view holder adds a single text watcher when it is created and keeps it across rebinds; bind
 * fills the field under the isBinding guard so that only user typing reaches the listener. Rows
 * are matched by method type, so two rows of the same type count as one item when the list
 * changes.
 */
package app.contactmethods

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringIds
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import torvefen.ui.binding.CommunicationMethodInputBinding
import ui.CommunicationMethodType

/**
 * The editable communication methods of the contact form, one input per method. Every edit is
 * reported to the listener with the row's position and the new text.
 */
class CommunicationMethodsAdapter(
    private val translations: TranslationsManager,
    private val listener: (itemPosition: Int, value: String) -> Unit,
) : ListAdapter<CommunicationMethodUI, CommunicationMethodsAdapter.MethodViewHolder>(MethodDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodViewHolder =
        MethodViewHolder(
            CommunicationMethodInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holder is inner so it can reach the adapter's listener, translations and type mappings.
     */
    inner class MethodViewHolder(
        private val binding: CommunicationMethodInputBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Set only while bind fills the field, so the watcher does not report the bound value.
        private var isBinding = false

        init {
            binding.etValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (isBinding) return
                    // The position is read at edit time rather than captured at bind, so a reused
                    // holder reports its current row. NO_POSITION, during a removal or a pending
                    // update, drops the edit.
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return
                    // Typing clears any error that was bound from the model.
                    binding.root.error = null
                    listener(position, s?.toString().orEmpty())
                }
            })
        }

        fun bind(method: CommunicationMethodUI) {
            isBinding = true
            binding.root.hint = translations.getTranslatedValue(hintOf(method.type))
            binding.etValue.inputType = inputTypeOf(method.type)
            // setText runs the watcher right away, before isBinding is cleared below.
            binding.etValue.setText(method.changedValue)
            // A null errorRes clears any error left from a previous row bound to this holder.
            binding.root.error = method.errorRes?.let(translations::getTranslatedValue)
            isBinding = false
        }
    }

    /**
     * Any type not listed, not only LinkedIn, falls back to the LinkedIn label.
     */
    private fun hintOf(type: CommunicationMethodType): Int = when (type) {
        CommunicationMethodType.PHONE -> StringIds.label_phone_number
        CommunicationMethodType.EMAIL -> StringIds.label_email_hint
        CommunicationMethodType.FACEBOOK -> StringIds.label_facebook_messenger
        CommunicationMethodType.WHATS_APP -> StringIds.label_whats_app
        CommunicationMethodType.INSTAGRAM -> StringIds.label_instagram
        else -> StringIds.label_linkedin
    }

    /**
     * WhatsApp shares the phone keypad, and every type other than phone, WhatsApp and email gets
     * plain text input.
     */
    private fun inputTypeOf(type: CommunicationMethodType): Int = when (type) {
        CommunicationMethodType.PHONE, CommunicationMethodType.WHATS_APP -> InputType.TYPE_CLASS_PHONE
        CommunicationMethodType.EMAIL ->
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        else -> InputType.TYPE_CLASS_TEXT
    }

    private class MethodDiffCallback : DiffUtil.ItemCallback<CommunicationMethodUI>() {
        override fun areItemsTheSame(oldItem: CommunicationMethodUI, newItem: CommunicationMethodUI) =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: CommunicationMethodUI, newItem: CommunicationMethodUI) =
            oldItem == newItem
    }
}
