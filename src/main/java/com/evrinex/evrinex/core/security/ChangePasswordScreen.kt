/*
 * Runs a screen where the user changes their password or asks for a password recovery by email
 * address, while SecurityViewModel handles validation and requests. onCreate inflates the binding,
 * wires the views, then subscribes to the view model's state. Save and recover actions call into
 * the view model. A single state observer handles each outcome: it clears the form and shows a
 * popup, shows the recovery message, marks invalid fields, or shows a toast.
 */
package com.evrinex.evrinex.core.security

import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.evrinex.core.common.customs.views.ActionConfirmationPopupView
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import app.binding.ChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import security.PasswordValidationError
import security.RecoverPasswordDialog
import security.SecurityState
import security.SecurityViewModel
import util.observe
import util.onClick

class ChangePasswordScreen : BaseActivity() {

    /**
     * Assigned in onCreate before setupViews and observeState run, so any earlier access throws.
     */
    private lateinit var binding: ChangePasswordBinding
    override fun isScreenViewPending() = true
    private val viewModel by viewModel<SecurityViewModel>()

    /**
     * These labels are resolved lazily through the translation manager on first use, which happens
     * in setupViews.
     */
    private val oldPasswordLabel by lazy { getTranslationManager().getTranslationValueByKey(R.string.label_old_password) }
    private val newPasswordLabel by lazy { getTranslationManager().getTranslationValueByKey(R.string.label_new_password) }
    private val confirmPasswordLabel by lazy { getTranslationManager().getTranslationValueByKey(R.string.label_confirm_password) }
    /**
     * Used in setupViews as the navigation title's text color.
     */
    private val errorColor by lazy { ContextCompat.getColor(this, R.color.n900) }
    /**
     * One popup instance is reused for both the success message and the recovery message.
     */
    private val popupView by lazy { ActionConfirmationPopupView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Views are wired before observing, so a state delivered on subscription finds the
        // listeners and hints already in place.
        setupViews()
        observeState()
    }

    /**
     * Runs on SecurityState.Success. It resets the text, focus and error of all three fields so
     * the form starts fresh, then hides the keyboard before showing the confirmation popup.
     */
    private fun clearFormAndShowSuccess() {
        binding.oldPassword.text?.clear()
        binding.oldPassword.clearFocus()
        binding.newPassword.text?.clear()
        binding.newPassword.clearFocus()
        binding.confirmPassword.text?.clear()
        binding.confirmPassword.clearFocus()
        binding.oldPasswordInputLayout.clearError()
        binding.newPasswordInputLayout.clearError()
        binding.confirmPasswordInputLayout.clearError()

        hideKeyboard()
        popupView.showPopup(
            binding.root,
            R.drawable.ic_done_white_24dp,
            accentColor,
            getTranslationManager().getTranslationValueByKey(R.string.label_password_was_changed)
        )
    }

    private fun setupViews() {
        binding.arrowBack.onClick { onBackPressed() }
        binding.navigationTitle.apply {
            setTextColor(errorColor)
            setTextRes(R.string.label_profile_settings_security, -1)
        }
        binding.saveButton.setOnClickListener { submitChange() }
        binding.oldPasswordInputLayout.hint = oldPasswordLabel
        binding.newPasswordInputLayout.hint = newPasswordLabel
        binding.confirmPasswordInputLayout.hint = confirmPasswordLabel
        // Any focus change on a field clears only that field's error, so errors shown after a
        // submit disappear as the user returns to the field.
        binding.oldPasswordInputLayout.setOnFocusChanged { binding.oldPasswordInputLayout.clearError() }
        binding.newPasswordInputLayout.setOnFocusChanged { binding.newPasswordInputLayout.clearError() }
        binding.confirmPasswordInputLayout.setOnFocusChanged { binding.confirmPasswordInputLayout.clearError() }
        binding.labelForgot.setTextRes(R.string.label_forgot, -1)
        binding.labelRecover.apply {
            setTextColor(accentColor)
            setTextRes(R.string.label_recover_password, -1)
            setOnClickListener { showRecoverPasswordDialog() }
        }
    }

    private fun showRecoverPasswordDialog() {
        RecoverPasswordDialog().apply {
            // The dialog passes back the entered email. The result arrives later through the state
            // observer as PasswordRecovered or Error.
            setEmailCallback { email -> requestPasswordRecovery(email) }
            show(supportFragmentManager, "recover_password_dialog")
        }
    }

    /**
     * Sends the raw text of all three fields. Checks for empty or mismatched passwords come back
     * as SecurityState.ValidationError.
     */
    private fun submitChange() {
        viewModel.submitPasswordChange(
            binding.oldPassword.text.toString(),
            binding.newPassword.text.toString(),
            binding.confirmPassword.text.toString()
        )
    }

    private fun observeState() {
        // This is the only place results are shown, scoped to this activity's lifecycle.
        viewModel.state.observe(this) { state ->
            when (state) {
                SecurityState.Success -> clearFormAndShowSuccess()
                is SecurityState.PasswordRecovered -> {
                    // The popup text is the message carried in the recovery response body.
                    hideKeyboard()
                    popupView.showPopup(
                        binding.root,
                        R.drawable.ic_done_white_24dp,
                        accentColor,
                        state.body.message
                    )
                }
                is SecurityState.ValidationError -> showValidationError(state.error)
                is SecurityState.Error -> Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * EMPTY_FIELD is always shown on the old-password field, whichever field was empty.
     * WRONG_PASSWORDS puts the same message on both new and confirm fields. Any other value shows
     * nothing.
     */
    private fun showValidationError(error: PasswordValidationError) {
        when (error) {
            PasswordValidationError.EMPTY_FIELD -> binding.oldPasswordInputLayout.showError(
                getTranslationManager().getTranslationValueByKey(R.string.error_field_is_required)
            )
            PasswordValidationError.WRONG_PASSWORDS -> getTranslationManager().getTranslationValueByKey(R.string.violation_passwords_must_match).let { message ->
                binding.newPasswordInputLayout.showError(message)
                binding.confirmPasswordInputLayout.showError(message)
            }
            else -> Unit
        }
    }

    /**
     * Sends the translation manager's locale along with the email wrapped in RecoverPasswordBody.
     */
    private fun requestPasswordRecovery(email: String) = viewModel.recoverPassword(
        getTranslationManager().locale,
        RecoverPasswordBody(email)
    )
}
