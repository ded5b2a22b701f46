package security

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.interactor.RecoverPassword
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.data.translate.manager.TranslationsManager
import com.senegence.android.senedots.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Asks for the e-mail of the account whose password is to be reset. The e-mail goes to the
 * callback when one is set; otherwise, as on the sign-in screen, the dialog requests the reset
 * itself and shows the server's answer.
 */
class RecoverPasswordDialog : DialogFragment() {

    private val translationsManager: TranslationsManager by inject()
    private val recoverPassword: RecoverPassword by inject()

    private var emailCallback: ((String) -> Unit)? = null

    fun setEmailCallback(callback: (String) -> Unit) {
        emailCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val emailText = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            hint = translationsManager.getTranslationValueByKey(R.string.label_email)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(translationsManager.getTranslationValueByKey(R.string.label_recover_password))
            .setView(emailText)
            .setPositiveButton(translationsManager.getTranslationValueByKey(R.string.button_send)) { _, _ ->
                val email = emailText.text.toString()
                emailCallback?.invoke(email) ?: recover(email)
            }
            .setNegativeButton(translationsManager.getTranslationValueByKey(R.string.button_cancel), null)
            .create()
    }

    private fun recover(email: String) {
        // Runs in the activity's scope, since this dialog is gone before the answer comes.
        val activity = requireActivity()
        val locale = translationsManager.locale
        activity.lifecycleScope.launch {
            val message = when (val result = recoverPassword.execute(locale, RecoverPasswordBody(email))) {
                is ExecutionResult.Success -> result.data.message
                is ExecutionResult.ApiError -> result.modifiedResponse
                is ExecutionResult.NetworkError -> result.errorMessage
            }
            if (!message.isNullOrEmpty()) Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }
}
