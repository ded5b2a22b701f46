/*
 * Shows the user's email-verification and account-activation status, driven by MyDetailsViewModel
 * flows that are subscribed to in onViewCreated. onResume asks the view model to refresh, and each
 * userFlow emission updates the labels, tints the checkboxes and hides the mail actions once the
 * email is verified. When both checks pass it calls markActivated, and a later navigationFlow
 * event opens HomeScreen and closes the task. Accent colours come from remote configuration, with
 * colour resources used when the configuration has no value.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.senegence.android.senedots.R
import app.binding.VerificationStatusBinding
import org.koin.android.ext.android.inject
import util.observeEvent
import util.observeValue
import util.tintWith
import app.access.viewmodel.MyDetailsViewModel

class ActivationStatusFragment : BaseScreenFragment(R.layout.fragment_activation_status) {
    private lateinit var binding: VerificationStatusBinding

    private val viewModel by inject<MyDetailsViewModel>()
    private val configurationsManager by inject<ConfigurationsManager>()
    private val translationsManager by inject<TranslationsManager>()

    /**
     * Lazy, so it is computed on first use in onViewCreated, when the fragment is attached and
     * requireContext succeeds. A configured hex string such as "#FF8800" is parsed; a null chain
     * falls back to brand_secondary, while a string Color.parseColor rejects throws instead of
     * falling back.
     */
    private val colorSecondary by lazy {
        configurationsManager.getConfiguration()
            ?.config?.parameters?.colorSecondary?.value?.let(Color::parseColor)
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    /**
     * Same resolution as colorSecondary, first read inside the userFlow observer when a check
     * passes; green_background is the fallback.
     */
    private val colorSuccess by lazy {
        configurationsManager.getConfiguration()
            ?.config?.parameters?.colorSuccess?.value?.let(Color::parseColor)
            ?: ContextCompat.getColor(requireContext(), R.color.green_background)
    }

    /**
     * The unused View parameter lets this function be passed as a click listener reference. With
     * no email app installed, startActivity throws ActivityNotFoundException, which is caught and
     * shown as a translated toast.
     */
    private fun openMailApp(view: View) {
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, translationsManager.getTranslationValueByKey(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }

    private fun resendConfirmation(view: View) {
        viewModel.resend()
    }

    /**
     * Pops every destination above sign_in_fragment and keeps sign-in itself; if sign-in is not on
     * the back stack, nothing is popped.
     */
    private fun navigateToSignIn(view: View) {
        findNavController().popBackStack(R.id.sign_in_fragment, false)
    }

    /**
     * Re-fetches the status each time the screen returns to the foreground, for example after the
     * user comes back from the mail app.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = VerificationStatusBinding.bind(view)
        // Width equals the layout height, so the cover is requested as a square. The URL is null
        // when the configuration or signUpCover is missing.
        loadImage(
            url = configurationsManager.getConfiguration()?.config?.parameters?.signUpCover?.value,
            imageView = binding.cover,
            width = binding.cover.layoutParams.height * 1,
            height = binding.cover.layoutParams.height
        )

        binding.resendEmailLabel.setTextColor(colorSecondary)
        binding.openMailAppButton.setTranslatedText(R.string.label_open_mail_app, -1)
        binding.openMailAppButton.setOnClickListener(::openMailApp)

        binding.headingText.setTranslatedText(R.string.description_user_activation_status_screen, -1)
        binding.resendEmailLabel.setTranslatedText(R.string.label_resend_confirmation_email, -1)
        binding.resendEmailLabel.setOnClickListener(::resendConfirmation)

        binding.backToSignInLabel.setTranslatedText(R.string.button_back_login, -1)
        binding.backToSignInLabel.setTextColor(colorSecondary)
        binding.backToSignInLabel.setOnClickListener(::navigateToSignIn)

        // Labels are reset on every emission, but the tints and hidden views change only when a
        // flag is true. A later emission with the flag false does not undo them.
        viewModel.userFlow().observeValue(this) {
            binding.emailStatusLabel.setTranslatedText(if (it.isEmailVerified) R.string.label_you_email_confirmed else R.string.label_confirm_email_address, -1)
            binding.userStatusLabel.setTranslatedText(if (it.isActivated) R.string.label_your_application_is_approved else R.string.label_your_application_is_not_approved_yet, -1)
            if (it.isEmailVerified) {
                // mutate() gives this view its own drawable state, so the tint does not spread to
                // other views that share the same drawable resource.
                binding.checkBoxEmail.background?.mutate().tintWith(colorSuccess, 1)
                binding.openMailAppButton.visibility = View.GONE
                binding.resendEmailLabel.visibility = View.GONE
            }
            if (it.isActivated) {
                binding.checkBoxUser.background?.mutate().tintWith(colorSuccess, 1)
            }
            // Runs on every emission where both flags are true, so a repeated emission calls
            // markActivated again.
            if (it.isActivated && it.isEmailVerified) {
                viewModel.markActivated()
            }
        }
        viewModel.contactUsSuccessFlow().observeEvent(this) {
            val message = translationsManager.getTranslationValueByKey(R.string.label_contact_us_success)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
        // Progress is hidden for every emission. A null or empty message only clears the progress
        // and shows no toast.
        viewModel.errorMessageFlow().observeValue(this) {
            viewModel.hideProgress()
            if (!it.isNullOrEmpty()) {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
        }
        viewModel.navigationFlow().observeEvent(this) {
            startActivity(Intent(activity, HomeScreen::class.java))
            // finishAffinity also closes the activities below this one in the task, so Back from
            // HomeScreen does not return to the access screens.
            requireActivity().finishAffinity()
        }
    }
}
