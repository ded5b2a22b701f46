/*
 * Shows a settings menu whose rows open other screens or web links, hiding some rows based on
 * permission checks and a configuration flag. onCreateView builds the binding once and reuses it
 * on later calls, setting colors, row visibility and click handlers and subscribing to the view
 * model's language state. onResume then reapplies translated labels and asks the view model for
 * the current language, whose result fills the language label. Link rows turn the base URL into an
 * app-scheme URL with the current locale and, for the privacy policy, the user's access token.
 * Context- and configuration-derived values are lazy, so they are first computed when the view is
 * built or a row is tapped.
 */
package com.evrinex.evrinex.core.settings.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.SettingsBinding
import app.settings.viewmodel.SettingsViewModel
import app.util.ApiServiceFactory
import resource.Resource
import util.createViewIntent
import util.observeLiveData
import util.onClick
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.profile.presentation.EditProfileScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.security.ChangePasswordScreen
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentMenuSettings : BaseScreenFragment(R.layout.layout_fragment_settings) {

    private lateinit var binding: SettingsBinding

    private val viewModel by viewModel<SettingsViewModel>()

    private val urlResolver: ApiServiceFactory by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    private val permissionsManager: PermissionsManager by inject()
    private val translationsManager: TranslationsManager by inject()
    private val userDataManager: UserDataManager by inject()

    /**
     * The lazy blocks that call requireContext must first be read while the fragment is attached,
     * which holds for reads from onCreateView and click handlers.
     */
    private val baseUrl by lazy { urlResolver.getBaseUrl(requireContext().applicationContext) }
    private val httpsScheme by lazy { requireContext().getString(R.string.https_scheme) }
    private val appScheme by lazy { requireContext().getString(R.string.rwapp_scheme) }

    private val configuration by lazy { configurationsManager.configuration }
    private val termsUrl by lazy { requireContext().getString(R.string.terms_url) }
    /**
     * A non-empty configured page has every slash removed, so "/privacy/" becomes "privacy". A
     * missing or empty page falls back to the policy_url string resource.
     */
    private val privacyPolicyUrl by lazy {
        configuration?.config?.compliance?.privacyPolicyPage?.let {
            if (it.isNotEmpty()) it.replace("/", "") else requireContext().getString(R.string.policy_url)
        } ?: requireContext().getString(R.string.policy_url)
    }

    private val secondaryColor by lazy {
        // The configured color string goes through Color.parseColor. Without one, the
        // brand_secondary resource color is used.
        configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private val neutralColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.n900)
    }

    private val socialTabsEnabled by lazy {
        // A missing flag counts as false, which hides the social accounts row.
        configuration?.config?.parameters?.socialTabsInPreferencesEnabled?.value ?: false
    }

    override fun isScreenViewPending() = true

    // Builds an app-scheme link with the current locale and, if given, the access token
    private fun buildLink(link: String, token: String = "") = "${baseUrl.replace(httpsScheme, appScheme)}$link?_locale=${translationsManager.getLocale()}${if (token.isNotEmpty()) "&access_token=${token}" else ""}"

    private fun openEditProfile(view: View) { startActivity(Intent(requireContext(), EditProfileScreen::class.java)) }

    private fun openNotificationSettings(view: View) { startActivity(Intent(requireContext(), NotificationSettingsMenu::class.java)) }

    private fun openChangePassword(view: View) { startActivity(Intent(requireContext(), ChangePasswordScreen::class.java)) }

    private fun openSocialSettings(view: View) { startActivity(Intent(requireContext(), SocialSettingsScreen::class.java)) }

    private fun openGlobalSearch(view: View) { startActivity(Intent(requireContext(), GlobalSearchScreen::class.java)) }

    /**
     * The terms link is built without a token, so it never carries access_token.
     */
    private fun openTerms(view: View) { startActivity(createViewIntent(Uri.parse(buildLink(termsUrl)))) }

    private fun openPrivacyPolicy(view: View) {
        // With no current user or no token, the empty default drops the access_token parameter.
        val link = buildLink(privacyPolicyUrl, userDataManager.getCurrentUser()?.accessToken ?: "")
        // Restricting the intent to this app's package keeps the app-scheme link, which may hold
        // the token, inside this app.
        startActivity(createViewIntent(Uri.parse(link)).setPackage(requireContext().packageName))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives view destruction, so setup runs only on the first call and later
        // calls return the same root.
        if (!this::binding.isInitialized) {
            binding = SettingsBinding.inflate(inflater, container, false)

            binding.includedToolbar.toolbarContainer.setBackgroundColor(Color.WHITE)
            binding.includedToolbar.toolbarTitle.setTextColor(neutralColor)
            binding.termsOfServiceOptionLabel.setTextColor(secondaryColor)
            binding.privacyPolicyOptionLabel.setTextColor(secondaryColor)
            // Rows the user lacks permission for are GONE, so they take no space and cannot be
            // tapped.
            binding.editNotificationsOption.visibility = if (permissionsManager.canManageNotificationSettings()) View.VISIBLE else View.GONE
            binding.changePasswordOption.visibility = if (permissionsManager.canUpdatePassword()) View.VISIBLE else View.GONE
            binding.socialAccountOption.visibility = if (socialTabsEnabled) View.VISIBLE else View.GONE

            binding.editUserOption.setOnClickListener(::openEditProfile)
            binding.editLanguageOption.onClick { startActivity(Intent(requireContext(), LanguageSelectorScreen::class.java)) }
            binding.editNotificationsOption.setOnClickListener(::openNotificationSettings)
            binding.changePasswordOption.setOnClickListener(::openChangePassword)
            binding.socialAccountOption.setOnClickListener(::openSocialSettings)
            binding.includedToolbar.searchButton.setOnClickListener(::openGlobalSearch)
            binding.termsOfServiceOption.setOnClickListener(::openTerms)
            binding.privacyPolicyOption.setOnClickListener(::openPrivacyPolicy)

            // Success writes the language text into the label, Failure shows its message as a
            // toast, and Loading changes nothing. Because this is inside the one-time setup, the
            // observer is registered only once.
            viewModel.languageState.observeLiveData(this) { languageState ->
                when (languageState) {
                    is Resource.Success -> { binding.languageLabel.text = languageState.data }
                    is Resource.Failure -> { showToast(languageState.message) }
                    is Resource.Loading -> {}
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Labels are reapplied on every resume, not only at creation, so they are refreshed each
        // time the screen comes back to the foreground.
        binding.includedToolbar.toolbarTitle.setTranslatedText(R.string.label_settings, -1)
        binding.termsOfServiceOptionLabel.setTranslatedText(R.string.label_profile_settings_terms, -1)
        binding.privacyPolicyOptionLabel.setTranslatedText(R.string.label_profile_settings_privacy, -1)
        binding.changePasswordOptionLabel.setTranslatedText(R.string.label_profile_settings_security, -1)
        binding.editNotificationsOptionLabel.setTranslatedText(R.string.label_profile_settings_notifications, -1)
        binding.editUserOptionLabel.setTranslatedText(R.string.label_profile_settings_edit_profile, -1)
        binding.editLanguageOptionLabel.setTranslatedText(R.string.label_language, -1)
        binding.socialAccountOptionLabel.setTranslatedText(R.string.label_profile_settings_social_accounts, -1)

        // The result reaches the observer registered in onCreateView. The binding already exists
        // here because onCreateView runs before onResume.
        viewModel.getCurrentLanguage()
    }

    /**
     * Only the superclass runs here. The binding is not cleared, which is what lets onCreateView
     * reuse it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
