/*
 * Shows the create-webdoc screen: a toolbar with a translated title, a translated next button and
 * a back arrow both tinted with accentColor, above a container that holds CreateWebdocFragment.
 * The arrow hands off to the normal back handling.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import webdoc.CreateWebdocFragment

class CreateWebdocScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_create_webdoc)

        findViewById<TranslatableCompatTextView>(R.id.navigation_title).setTranslatedText(R.string.toolbar_item_create_webdoc, -1)

        findViewById<TranslatableCompatTextView>(R.id.menu_action_button).apply {
            setTranslatedText(R.string.button_next, -1)
            setTextColor(accentColor)
        }

        findViewById<ImageView>(R.id.arrow_back).apply {
            setColorFilter(accentColor)
            setOnClickListener {
                onArrowBackClick(it)
            }
        }

        // This runs only on first creation. After recreation, the fragment manager restores the
        // fragment already in the container, and adding another would stack a duplicate.
        if (savedInstanceState == null) with(CreateWebdocFragment()) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, this)
                .commit()
        }
    }

    private fun onArrowBackClick(view: View) {
        onBackPressed()
    }

}
