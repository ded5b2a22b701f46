package com.evrinex.evrinex.bundleAppAccess.view

import android.os.Bundle
import android.view.View
import app.access.viewmodel.SignUpViewModel
import app.binding.RulesAgreeActivityBinding
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.LegacyScreen
import com.senegence.android.senedots.R

/**
 * Shows the community rules and the abuse policy to a signed-in user who has not agreed to them
 * yet; accepting opens home, or the deep link the activity was started with.
 */
class AcceptRulesActivity : LegacyScreen() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        RulesViewModelProvider(this, null, null, null).invoke() as SignUpViewModel
    }
    private val configurationsManager by lazy(ConfigurationsManagerProvider(this, null, null))
    private val translationsManager by lazy(TranslationsManagerProvider(this, null, null))

    fun getViewModelOf(): SignUpViewModel = viewModel

    fun getConfigurationsManagerOf(): ConfigurationsManager = configurationsManager

    fun getTranslationsManagerOf(): TranslationsManager = translationsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RulesAgreeActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        binding.navigationTitle.setTranslatedText(R.string.label_rules, -1)
        binding.rulesTitle.setTranslatedText(R.string.label_rules, -1)
        binding.rulesContent.setTranslatedText(R.string.description_rules_forbidden_content_title, -1)
        binding.abuseTitle.setTranslatedText(R.string.label_reporting_abuse, -1)
        binding.abuseContent.setTranslatedText(R.string.description_reporting_abuse, -1)
        binding.acceptButton.setTranslatedText(R.string.button_continue, -1)
        binding.acceptButton.setOnClickListener {
            // The overlay blocks input until the state handler or the home handler hides it.
            binding.disabledScreen.visibility = View.VISIBLE
            viewModel.accept()
        }

        viewModel.state.observe(this, StateHandler(binding, this))
        viewModel.navigateHome.observe(this, NavigateHomeHandler(binding, this))
    }
}
