/*
 * Runs the sign-in screen. It fills the labels from TranslationsManager and ConfigurationsManager,
 * and on submit it checks that both fields are filled, clears the local cache, builds an Auth and
 * passes it to the view model. The view model reports back through four LiveData streams: the home
 * screen, rule acceptance, account activation or an error snackbar. Each of these hides the
 * blocking overlay again. The binding is assigned in onViewCreated before the observers and
 * listeners are set up, and every handler depends on that order.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import binding.FragmentSignInBinding
import com.google.android.material.snackbar.Snackbar
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.senegence.android.senedots.R
import app.core.navigateIfNotCurrent
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.ApiServiceFactory
import app.util.DeepLinkNavigator
import util.IntentFactory
import util.colorOf
import util.hideKeyboard
import util.observe
import app.access.viewmodel.SignInViewModel

/**
 * Sign in screen: validates the entered credentials and signs the user in.
 *
 */
internal class SignInFragment : BaseScreenFragment(R.layout.fragment_sign_in) {
    /**
     * Scoped to this fragment through Koin; its readyToken, rulesToken, verificationToken and
     * errorMessage2 streams decide where a sign-in attempt leads.
     */
    private val signInViewModel by viewModel<SignInViewModel>()

    private val dbCleaner: DBCleaner by inject()

    private val urlBuilder: ApiServiceFactory by inject()

    private val configurationsManager: ConfigurationsManager by inject()

    private val translationsManager: TranslationsManager by inject()

    /**
     * Resolved once, on first access, and null if no configuration has been loaded; it is read
     * only for the secondary colour of the sign-up link.
     */
    private val parameters: Parameters? by lazy { configurationsManager.configuration?.config?.parameters }
    /**
     * Shows the sign-up prompt when any part of the configuration chain is missing; the value is
     * cached for the life of this fragment instance.
     */
    private val signUpFormEnabled by lazy {
        configurationsManager.configuration?.config?.parameters?.signUpFormEnabled?.value ?: true
    }
    /**
     * Unlike the sign-up flag, this defaults to hidden when the configuration lacks the value.
     */
    private val showForgotPassword by lazy {
        configurationsManager.configuration?.config?.parameters?.showForgotPassword?.value ?: false
    }

    /**
     * Lazy because requireContext needs an attached fragment; it is first read when a policy or
     * terms span is drawn.
     */
    private val accentColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.n900) }
    /**
     * openLink replaces this scheme text with appScheme in the base URL.
     */
    private val httpsScheme by lazy { getString(R.string.https_scheme) }
    private val appScheme by lazy { getString(R.string.rwapp_scheme) }

    /**
     * Used here only to ask whether the launching intent's data is a deep link once sign-in
     * succeeds.
     */
    private val progressDialog: DeepLinkNavigator by lazy { DeepLinkNavigator(requireContext()).apply { setCancelable(true) } }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignInBinding

    /**
     * Build copyright text from the copyright symbol, the current year,
     * the publisher name and the "powered by" translation.
     *
     * @return copyright text
     */
    private fun buildCopyrightText(): String {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val symbol = resources.getString(R.string.copyright_symbol)
        val publisherName = configurationsManager.configuration?.config?.parameters?.publisherName?.value
        val poweredBy = translationsManager.getTranslationValueByKey(R.string.powered_by)
        // The powered-by text is kept only if it contains the placeholder. Example: publisher "P"
        // and text "Powered by %companyUrl%" give "Powered by P"; text without the placeholder
        // gives an empty string.
        val companyUrl = poweredBy
            .takeIf { poweredBy.contains("%companyUrl%") }
            .orEmpty()
            .replace("%companyUrl%", publisherName ?: "Acme")

        // Produces "<symbol> <year> P. Powered by P", or ends in ". " with a trailing space when
        // companyUrl is empty; a missing publisher name becomes "Acme" in both places.
        return "$symbol $year ${publisherName ?: "Acme"}. $companyUrl"
    }

    /**
     * Bind content to labels and views.
     *
     */
    private fun bindContent() {
        val signInTranslate = translationsManager.getTranslationValueByKey(R.string.label_login_identity_field)
        val passwordTranslate = translationsManager.getTranslationValueByKey(R.string.label_password)
        // Despite its name, this holds the forgot-password label text.
        val signInWithTranslate =
            translationsManager.getTranslationValueByKey(R.string.label_forgot_password)
        val buttonSignInTranslate =
            translationsManager.getTranslationValueByKey(R.string.button_sign_in)
        val signUpTranslate =
            translationsManager.getTranslationValueByKey(R.string.label_sign_up)
        val noAccountTranslate =
            translationsManager.getTranslationValueByKey(R.string.label_login_page_no_account)
        val PrivacyTranslate =
            translationsManager.getTranslationValueByKey(R.string.label_profile_settings_privacy)
        val TermsTranslate =
            translationsManager.getTranslationValueByKey(R.string.label_profile_settings_terms)
        // May be null when the configuration lacks a cover; it is passed on unchanged.
        val iconUrl = configurationsManager.configuration?.config?.parameters?.signUpCover?.value

        val linkMovement = LinkMovementMethod.getInstance()

        // The cover is loaded as a square sized by the view's layout height
        val height = binding.signInCover.layoutParams.height
        loadImage(iconUrl, binding.signInCover, height, height)
        binding.signInTitle.text = buttonSignInTranslate
        binding.identityInputLayout.hint = signInTranslate
        binding.passwordInputLayout.hint = passwordTranslate
        // The keyboard's Done action submits just like the button; returning true consumes only
        // that action.
        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitSignIn()
                true
            } else false
        }
        binding.forgotPasswordLabel.isVisible = showForgotPassword
        binding.forgotPasswordLabel.text = signInWithTranslate
        // navigateIfNotCurrent is used so that repeated taps don't push the same destination
        // twice.
        binding.forgotPasswordLabel.setOnClickListener { findNavController().navigateIfNotCurrent(R.id.action_sign_in_fragment_to_forgot_password_fragment) }
        binding.signInButton.text = buttonSignInTranslate
        setupNoAccountLabel(signUpTranslate, noAccountTranslate)
        binding.copyrightLabel.text = buildCopyrightText()
        // The whole privacy text is one clickable span drawn in the accent colour; a tap opens the
        // policy path through openLink.
        val PrivacyTranslateSpannable = SpannableString(PrivacyTranslate).apply {

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = openLink(getString(R.string.policy_url))
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    tp.color = accentColor
                }
            }, 0, PrivacyTranslate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val TermsTranslateSpannable = SpannableString(TermsTranslate).apply {

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = openLink(getString(R.string.terms_url))
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    tp.color = accentColor
                }
            }, 0, TermsTranslate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.privacyLabel.text = PrivacyTranslateSpannable
        // Without a LinkMovementMethod, ClickableSpan taps are not delivered to the span.
        binding.privacyLabel.movementMethod = linkMovement
        binding.termsLabel.text = TermsTranslateSpannable
        binding.termsLabel.movementMethod = linkMovement
        binding.signInButton.setOnClickListener { submitSignIn() }
    }

    /**
     * If fields is valid - clear database.
     * Then attempt to authorize user.
     *
     */
    private fun submitSignIn() = with(binding) {
        hideKeyboard(requireActivity())

        // Clears errors left by an earlier attempt, including the blank errors set by the error
        // observer, before revalidating.
        identityInputLayout.clearError()
        passwordInputLayout.clearError()

        if (validateFields()) {
            // The previous session's cached data is cleared before the request is sent, so it is
            // gone even if this sign-in then fails.
            dbCleaner.clearOnLogout()
            val auth = Auth("password", identityEditText.text.toString(), passwordEditText.text.toString())
            // The overlay blocks input until one of the four observers in onViewCreated hides it
            // again.
            disabledScreen.isVisible = true
            signInViewModel.signIn(auth)
        }
    }

    /**
     * Open the provided url on the app scheme, with the current locale.
     *
     * @param url Url to open
     */
    private fun openLink(url: String) {
        // The URL is the base URL with every https scheme occurrence replaced by the app scheme,
        // then the path, then a _locale query parameter: for example
        // "<appScheme>host/<url>?_locale=<locale>".
        val context = requireActivity().applicationContext ?: return
        startActivity(
            IntentFactory.create(
                Uri.parse("${urlBuilder.getBaseUrl(context).replace(httpsScheme, appScheme)}$url?_locale=${translationsManager.locale}")
            )
        )
    }

    /**
     * Setup no account label.
     *
     * @param signUpText The SIGN_UP text
     * @param noAccountText The NO_ACCOUNT text
     */
    private fun setupNoAccountLabel(signUpText: String?, noAccountText: String?) {

        val signUpSpannable = SpannableString(signUpText)

        val textStyleSpan = StyleSpan(Typeface.BOLD)
        // Both the bold span and the clickable span cover only the sign-up word, so the no-account
        // text before it stays plain and cannot be tapped.
        signUpSpannable.setSpan(textStyleSpan, 0, signUpSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val signUpClickable = object : ClickableSpan() {
            override fun onClick(textView: View) {

                findNavController().navigateIfNotCurrent(R.id.action_sign_in_to_sign_up)
            }

            override fun updateDrawState(tp: TextPaint) {
                super.updateDrawState(tp)

                // Uses the configured secondary colour, or R.color.brand_secondary when the
                // parameters or the colour are missing, and drops the usual link underline.
                tp.color = parameters?.colorSecondary.colorOf(requireContext(), R.color.brand_secondary)
                tp.isUnderlineText = false
            }
        }
        signUpSpannable.setSpan(signUpClickable, 0, signUpSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val fullLabel = SpannableStringBuilder()
        // Assembles "<noAccount> <signUp>." such as "No account? Sign up.", where only "Sign up"
        // responds to taps.
        fullLabel.append(noAccountText)
            .append(" ")
            .append(signUpSpannable)
            .append(".")

        // Visibility comes from the cached config flag; the text is still built when the label is
        // hidden.
        binding.noAccountLabel.isVisible = signUpFormEnabled

        // The SPANNABLE buffer type together with the movement method below keeps the clickable
        // span working.
        binding.noAccountLabel.setText(fullLabel, TextView.BufferType.SPANNABLE)
        binding.noAccountLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Validate username and password fields.
     *
     * @return True if both of fields are valid, false otherwise
     */
    private fun validateFields(): Boolean = with(binding) {
        val errorRequiredMessage = translationsManager.getTranslationValueByKey(R.string.error_field_is_required)

        // Both checks always run, with no short-circuit, so an empty identity and an empty
        // password show their errors together. Only emptiness is checked, so whitespace-only input
        // passes.
        val isEmailEmpty = identityEditText.text.isNullOrEmpty().also {
            if (it) identityInputLayout.showError(errorRequiredMessage)
        }
        val isPasswordEmpty = passwordEditText.text.isNullOrEmpty().also {
            if (it) passwordInputLayout.showError(errorRequiredMessage)
        }

        !isEmailEmpty && !isPasswordEmpty
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSignInBinding.bind(view)

        // On success the overlay is hidden and HomeScreen starts only when the launching intent's
        // data is not a deep link. Either way, finishAffinity then closes this activity and those
        // below it in the task.
        signInViewModel.readyToken.observe(viewLifecycleOwner) {
            binding.disabledScreen.isVisible = false
            val intent = Intent(requireContext(), HomeScreen::class.java)

            if (!progressDialog.isDeepLink(requireActivity().intent.dataString)) {
                startActivity(intent)
            }
            requireActivity().finishAffinity()
        }

        // Passes the launching intent's data on to AcceptRulesActivity; this activity stays open.
        signInViewModel.rulesToken.observe(viewLifecycleOwner) {
            binding.disabledScreen.isVisible = false
            val intent = Intent(requireContext(), AcceptRulesActivity::class.java)
            intent.data = requireActivity().intent.data
            startActivity(intent)
        }

        // Sends the user to the activation status screen instead of finishing the activity.
        signInViewModel.verificationToken.observe(viewLifecycleOwner) {
            binding.disabledScreen.isVisible = false
            findNavController().navigateIfNotCurrent(R.id.action_sign_in_fragment_to_activation_status_fragment)
        }

        signInViewModel.errorMessage2.observe(viewLifecycleOwner) {
            binding.disabledScreen.isVisible = false
            // A single-space error marks both fields as invalid without showing any text; the real
            // message appears in the snackbar.
            binding.identityInputLayout.showError(" ")
            binding.passwordInputLayout.showError(" ")
            // The snackbar stays until the user taps OK; the empty action lambda only dismisses
            // it.
            Snackbar.make(
                view,
                it,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(translationsManager.getTranslationValueByKey(R.string.button_ok)) { }.show()
        }

        // Runs after the binding is set and the observers are registered, so that listeners
        // created here can call submitSignIn safely.
        bindContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
