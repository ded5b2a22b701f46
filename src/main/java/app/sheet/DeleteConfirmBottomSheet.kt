/*
 * Bottom sheet that asks the user to confirm a deletion. Button labels come from
 * TranslationsManager, and colors come from configuration parameters passed to parseColorOrDefault
 * with resource colors. The caller registers an action through setOnDeleteListener. Delete runs
 * that action and then dismisses the sheet. Cancel only dismisses it.
 */
package app.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.resources.ColorIds
import app.resources.StringIds
import app.resources.StyleIds
import util.parseColorOrDefault
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnDebouncedClickListener
import torvefen.ui.binding.FragmentDeleteBinding
import org.koin.android.ext.android.inject

class DeleteConfirmBottomSheet : BottomSheetDialogFragment() {

    private var deleteCallback: (() -> Unit)? = null

    // ViewBinding
    private lateinit var binding: FragmentDeleteBinding

    private val translationsManager by inject<TranslationsManager>()
    private val configurationsManager by inject<ConfigurationsManager>()

    /**
     * Read once when the fragment is constructed, so later configuration changes do not reach this
     * sheet. It is null when any link in the chain is null.
     */
    private val parameters: Parameters? = configurationsManager.configuration?.config?.parameters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NO_TITLE, StyleIds.TorveFenBottomSheetDialog_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState);
        // Android requires requestFeature before any content is added to the window, so it runs
        // right after the dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteBinding.inflate(inflater, container, false)

        // Runs after inflate because setupButtons writes to the binding.
        setupButtons()

        return binding.root
    }

    private fun setupButtons() {
        binding.tvDelete.text = translationsManager.getTranslatedValue(StringIds.button_delete)
        binding.tvCancel.text = translationsManager.getTranslatedValue(StringIds.button_cancel)

        val delete = parseColorOrDefault(parameters?.colorError, binding.root.context, ColorIds.error600)
        val cancel = parseColorOrDefault(parameters?.colorSecondary, binding.root.context, ColorIds.brand_secondary)

        binding.tvCancel.setTextColor(cancel)
        binding.tvDelete.setTextColor(delete)

        // The action runs before dismiss. With no listener set, the tap only dismisses the sheet.
        binding.tvDelete.setOnDebouncedClickListener {
            deleteCallback?.invoke()
            dismiss()
        }

        binding.tvCancel.setOnDebouncedClickListener {
            dismiss()
        }
    }

    /**
     * Returns the sheet through apply, so the call can be chained with show.
     */
    fun setOnDeleteListener(callback: () -> Unit) = apply {
        this.deleteCallback = callback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
