/*
 * Shows one help article passed in the "faq_item_extra" extra, through FaqDetailsViewModel. start
 * hands the view model the article, and its LiveData answers with the FAQ to show or with null.
 * The observer is registered before start is called.
 */
package com.evrinex.evrinex.core.faq.presentation

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.evrinex.core.faq.model.FAQ
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import faq.presentation.FaqDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One help article: its title and its HTML content. The article comes in the "faq_item_extra"
 * extra.
 */
class FAQDetailsScreen : BaseActivity() {

    private val viewModel: FaqDetailsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq_details)

        val backIcon = findViewById<ImageView>(R.id.faq_details_back)
        backIcon.setColorFilter(accentColor)
        backIcon.setOnClickListener { onBackPressed() }

        viewModel.getFaqLiveData().observe(this) { faq ->
            // A failed load leaves the screen empty and says why.
            if (faq == null) {
                // A null answer leaves the title and content unset and shows the error handler
                // with no message.
                showErrorMessage(null)
            } else {
                showFaq(faq)
            }
        }

        // A missing extra, or one of another type, becomes null and goes to the view model as
        // such.
        @Suppress("DEPRECATION")
        val faq = intent.getSerializableExtra("faq_item_extra") as? FAQ
        viewModel.start(faq, null)
    }

    private fun showFaq(faq: FAQ) {
        findViewById<TextView>(R.id.faq_details_title).text = faq.title
        // The HTML is loaded with no base URL, and null content shows a blank page.
        findViewById<WebView>(R.id.faq_details_content)
            .loadDataWithBaseURL(null, faq.content.orEmpty(), "text/html", "UTF-8", null)
    }
}
