/*
 * Shows the languages from LanguagesViewModel in a list and saves the one the user has checked.
 * Tapping save reads the checked row from the adapter and passes its code to the view model. When
 * the profile save succeeds, the screen reloads the list and shows a confirmation popup. Both
 * flows are collected before the first load is requested, and failures from either flow go to
 * showErrorMessage.
 */
package com.evrinex.evrinex.core.settings.ui

import ui.settings.adapter.LanguageAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.core.translate.model.Language
import com.evrinex.evrinex.core.common.customs.views.ActionConfirmationPopupView
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import app.binding.LookupActivityBinding
import extensions.collectFlow
import extensions.dpToPx
import extensions.onClick
import extensions.setPadding
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource
import app.settings.viewmodel.LanguagesViewModel

class LanguageSelectorScreen : BaseActivity() {

    private val viewModel by viewModel<LanguagesViewModel>()
    /**
     * The adapter is created with the activity and attached in onCreate, and onSaveClick reads its
     * currentList as the source of the user's choice.
     */
    private val languagesAdapter = LanguageAdapter()

    private lateinit var binding: LookupActivityBinding

    private val confirmationPopup: ActionConfirmationPopupView by lazy {
        ActionConfirmationPopupView(this)
    }

    private val overlayColor: Int by lazy {
        ContextCompat.getColor(this, R.color.black_opacity_8)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LookupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            navigationTitle.setTitle(R.string.label_language, -1)
            saveButton.setOnClickListener(::onSaveClick)
            arrowBack.onClick { finish() }
            with(lookupList) {
                layoutManager = LinearLayoutManager(this@LanguageSelectorScreen)
                // With no item animator, lists resubmitted after a save replace their rows without
                // change animations.
                itemAnimator = null
                adapter = languagesAdapter
                // The start inset is 64 dp converted to pixels, and the bottom padding keeps its
                // current value.
                setPadding(
                    start = dpToPx(LIST_START_COORDINATE),
                    bottom = paddingBottom,
                )
            }
        }
        observeViewModel()
        viewModel.loadLanguages()
    }

    private fun onSaveClick(ignored: View?) {
        // The first checked row wins, so with several checked rows the earliest one is saved. If
        // the list is empty or no row is checked, the code falls back to "en".
        val selectedItem = languagesAdapter.currentList.firstOrNull(Language::isChecked)
        val langCode = selectedItem?.langCode ?: DEFAULT_LANG_CODE
        viewModel.changeLanguage(langCode)
    }

    private fun observeViewModel() {
        with(binding) {
            viewModel.languagesResult.collectFlow(this@LanguageSelectorScreen) { result ->
                when (result) {
                    is Resource.Success -> {
                        languagesAdapter.submitList(result.data)
                        navigationTitle.setTitle(R.string.label_language, -1)
                    }
                    is Resource.Failure -> showErrorMessage(result.message)
                    is Resource.Loading -> {}
                }
            }
            viewModel.profileResult.collectFlow(this@LanguageSelectorScreen) { result ->
                when (result) {
                    is Resource.Success -> {
                        // A successful profile save triggers a fresh load, so the check marks
                        // follow the stored language rather than the local taps.
                        viewModel.loadLanguages(true)
                        confirmationPopup.showPopup(
                            parentViewGroup = binding.root,
                            actionIcon = R.drawable.ic_done_white_24dp,
                            actionIconBackgroundColor = accentColor,
                            actionLabel = getTranslationManager().getTranslationValueByKey(R.string.label_saved),
                        )
                    }
                    is Resource.Failure -> showErrorMessage(result.message)
                    is Resource.Loading -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Given in dp and converted through dpToPx when the padding is applied.
         */
        private const val LIST_START_COORDINATE = 64
        private const val DEFAULT_LANG_CODE = "en"
    }

}
