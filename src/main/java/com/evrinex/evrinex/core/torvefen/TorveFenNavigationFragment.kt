/*
 * Fragment for a navigation screen whose cards open other screens: the contacts card starts
 * OpportunityManagerActivity and the sales-scripts card starts ZenneNixActivity. onViewCreated
 * binds the view and sets translated card titles. It then paints the root with a secondary color
 * taken from the configuration parameters, passing a resource color as the fallback.
 */
package com.evrinex.evrinex.core.torvefen

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.senegence.android.senedots.R
import org.koin.android.ext.android.inject
import app.util.resolveColor
import util.setOnSafeClickListener
import viewbinding.OppManNavigationBinding

class TorveFenNavigationFragment : BaseScreenFragment(R.layout.fragment_opp_man_navigation) {

    private val configurationsManager: ConfigurationsManager by inject()

    private val translationsManager: TranslationsManager by inject()

    /**
     * Null when there is no configuration or it has no config. Because the property is lazy, it is
     * read once per fragment instance.
     */
    private val parameters: Parameters? by lazy {
        configurationsManager.getConfiguration()?.config?.parameters
    }

    /**
     * Uses requireContext, so it must first be read while the fragment is attached; onViewCreated
     * is its first reader.
     */
    private val secondaryColor050 by lazy {
        parameters?.colorSecondaryP050.resolveColor(
            requireContext(),
            R.color.secondary050
        )
    }

    private lateinit var binding: OppManNavigationBinding

    private fun openOpportunityManager() {
        startActivity(Intent(context, OpportunityManagerActivity::class.java))
    }

    private fun openSalesScripts() {
        startActivity(Intent(context, ZenneNixActivity::class.java))
    }

    private fun bindTitles() {
        binding.apply {
            titleContacts.text = translationsManager.getTranslatedValue(R.string.title_contacts)
            titleToDo.text = translationsManager.getTranslatedValue(R.string.title_to_do)
            titleSalesScripts.text = translationsManager.getTranslatedValue(R.string.title_sales_scripts)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before bindTitles runs, because that method reads the lateinit binding
        // and would otherwise throw UninitializedPropertyAccessException.
        binding = OppManNavigationBinding.bind(view)
        bindTitles()
        binding.apply {
            root.setBackgroundColor(secondaryColor050)
            cvContacts.setOnSafeClickListener { openOpportunityManager() }
            cvTodo.setOnSafeClickListener { }
            cvZenneNix.setOnSafeClickListener { openSalesScripts() }
        }
    }
}
