/*
 * onViewCreated sets translated hints on the name and content fields and attaches create to the
 * host activity's menu_action_button. create rejects a name that is empty after trimming;
 * otherwise it runs the use case in the view lifecycle scope. Success navigates to the returned
 * item and finishes the activity, while API and network failures are shown only when the host is a
 * BaseActivity.
 */
package webdoc

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.torvovia.ui3.TorvoViaNavigator
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvovia.intercator.CreateWebdocUseCase
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The content page of the create-webdoc screen, added into its fragment container. The host's Next
 * button creates the webdoc at the library's root from the name and content typed here, then opens
 * it in place of this screen.
 */
class CreateWebdocFragment : Fragment(R.layout.layout_create_webdoc_fragment) {

    /**
     * Both are resolved lazily by Koin on first access, which happens only inside create.
     */
    private val createWebdoc: CreateWebdocUseCase by inject()
    private val translationsManager: TranslationsManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = view.findViewById<TranslatableCompatEditText>(R.id.webdoc_name)
        val content = view.findViewById<TranslatableCompatEditText>(R.id.webdoc_content)
        name.setTranslatedHint(R.string.label_name, -1)
        content.setTranslatedHint(R.string.label_webdoc_content, -1)
        // The button lives in the activity, so this replaces any listener already set on it and
        // keeps references to this view's two fields.
        requireActivity().findViewById<View>(R.id.menu_action_button).setOnClickListener {
            create(name, content)
        }
    }

    private fun create(name: TranslatableCompatEditText, content: TranslatableCompatEditText) {
        // Example: a name of three spaces trims to empty, so only the field error is set and no
        // request is made.
        val title = name.text?.toString()?.trim().orEmpty()
        if (title.isEmpty()) {
            name.error = translationsManager.getTranslatedValue(R.string.error_field_is_required)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = createWebdoc.execute(title, content.text?.toString().orEmpty(), null)) {
                is ExecutionResult.Success -> {
                    TorvoViaNavigator(requireContext(), "null", "root")
                        .navigateToItem(result.data, ViewIRallydocScreen::class.java)
                    requireActivity().finish()
                }
                is ExecutionResult.ApiError -> (activity as? BaseActivity)?.showErrorMessage(result.modifiedResponse)
                is ExecutionResult.NetworkError -> (activity as? BaseActivity)?.showErrorMessage(result.errorMessage)
            }
        }
    }
}
