/*
 * Binds a yes/no sign-up field: the item's label becomes the hint, its value is shown as a
 * translated Yes or No, and any error from the item is shown under the field. Tapping the text or
 * the end icon clears the error on both the layout and the item, then opens a ChoiceDropdownDialog
 * with the prepared choices. The dialog's selection callback writes the picked value back into
 * item.value and puts its title in the field. Optional items get an extra "N/A" choice whose value
 * is null.
 */
package app.signup.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BooleanSelectorBinding
import com.evrinex.core.signup.model.SignUpChoice
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import signup.dropdown.ChoiceDropdownDialog

class BooleanSelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    KoinComponent {

    private val binding = BooleanSelectorBinding.bind(itemView)

    private val translationsManager: TranslationsManager by inject()

    @SuppressLint("SetTextI18n")
    fun bind(item: SignUpItem.BooleanSelector, fragmentManager: FragmentManager) = with(binding) {
        inputLayout.hint = item.label

        val translatedYesLabel = translationsManager.getTranslationValueByKey(R.string.label_yes)
        val translatedNoLabel = translationsManager.getTranslationValueByKey(R.string.label_no)

        // set value
        var isChecked = item.value as? Boolean
        // A value that is null or not a Boolean counts as unset. Required items then default to
        // false, and that default is written into the item, so the model holds a value before the
        // user picks one. Optional items stay null and show an empty field.
        if (isChecked == null) {
            isChecked = if (item.isRequired) {
                item.value = false
                false
            } else {
                null
            }
        }

        if (isChecked != null) {
            valueView.text = if (isChecked) translatedYesLabel else translatedNoLabel
        } else {
            valueView.text = null
        }

        // show/hide error field with provided message
        when {
            // Error text takes precedence over errorResId, and only one of the two is shown.
            !item.error.isNullOrEmpty() -> {
                inputLayout.showError(item.error)
            }
            item.errorResId != null -> inputLayout.showErrorResource(item.errorResId)
            else -> inputLayout.clearError()
        }

        // prepare data for select dialog
        val choices = arrayListOf(
            SignUpChoice(title = translatedYesLabel, value = true),
            SignUpChoice(title = translatedNoLabel, value = false)
        )
        // Required fields offer only Yes and No, so a required item can never be set back to null
        // from this dialog.
        if (!item.isRequired) {
            choices.add(SignUpChoice(value = null, title = "N/A"))
        }

        // define dialog callback
        val onItemSelected: (List<SignUpChoice>) -> Unit = { choice ->
            item.value = if (choice.isNotEmpty() && choice.first().value.toString() != "N/A") {
                // The "N/A" choice carries a null value, so picking it stores null either way. Yes
                // and No store true and false.
                choice.first().value
            } else {
                null
            }
            valueView.text = choice.first().title
        }

        // show dialog after we click on text field
        valueView.setOnClickListener { view ->
            onFieldClick(binding, item, fragmentManager, choices, onItemSelected, view)
        }

        // set click to end icon
        inputLayout.setEndIconOnClickListener { view ->
            onEndIconClick(binding, item, fragmentManager, choices, onItemSelected, view)
        }
    }

    /**
     * Does the same as onFieldClick. The error is cleared on the item as well as on the layout
     * because bind shows errors from the item again whenever the row is rebound.
     */
    private fun onEndIconClick(
        binding: BooleanSelectorBinding,
        item: SignUpItem.BooleanSelector,
        fragmentManager: FragmentManager,
        choices: java.util.ArrayList<SignUpChoice>,
        onItemSelected: (List<SignUpChoice>) -> Unit,
        view: View
    ) {
        with(binding) {
            inputLayout.clearError()
            item.errorResId = null
            item.error = null

            // Opens the dialog through the given fragmentManager and attaches the callback from
            // bind to the instance it returns.
            ChoiceDropdownDialog.newInstance(
                fragmentManager,
                choices,
                false
            ).setSelectionListener(onItemSelected)
        }
    }

    private fun onFieldClick(
        binding: BooleanSelectorBinding,
        item: SignUpItem.BooleanSelector,
        fragmentManager: FragmentManager,
        choices: java.util.ArrayList<SignUpChoice>,
        onItemSelected: (List<SignUpChoice>) -> Unit,
        view: View
    ) {
        with(binding) {
            inputLayout.clearError()
            item.errorResId = null
            item.error = null

            ChoiceDropdownDialog.newInstance(
                fragmentManager,
                choices,
                false
            ).setSelectionListener(onItemSelected)
        }

    }
}
