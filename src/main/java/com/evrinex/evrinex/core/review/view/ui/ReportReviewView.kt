package com.evrinex.evrinex.core.review.view.ui

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.util.WebViewHelper
import com.evrinex.core.review.model.ReportReview
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.senegence.android.senedots.R
import contract.ReportReviewListener
import presentation.ReportReviewPresenter

/**
 * The content of the report review screen: who sent the report, for what, the points, the report
 * itself (HTML, full screen video allowed) and the approve and reject buttons.
 */
class ReportReviewView(private val presenter: ReportReviewPresenter) {

    private var parent: LinearLayout? = null
    private var report: ReportReview? = null
    private var listener: ReportReviewListener? = null
    private var webView: WebView? = null
    private var titleText: TextView? = null
    private var userText: TextView? = null
    private var pointsText: TextView? = null

    fun setup(parent: LinearLayout, report: ReportReview?, listener: ReportReviewListener, fullScreen: FrameLayout) {
        this.parent = parent
        this.report = report
        this.listener = listener
        val context = parent.context
        parent.removeAllViews()
        titleText = TextView(context).also { parent.addView(it) }
        userText = TextView(context).also { parent.addView(it) }
        pointsText = TextView(context).also { parent.addView(it) }
        webView = WebView(context).also {
            parent.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            WebViewHelper.attachFullScreen(it, fullScreen)
        }
        TranslatableCompatTextView(context, null).also {
            it.setTranslatedText(R.string.button_approve_report, -1)
            it.setOnClickListener { this.report?.let(presenter::approve) }
            parent.addView(it)
        }
        TranslatableCompatTextView(context, null).also {
            it.setTranslatedText(R.string.button_reject_report, -1)
            it.setOnClickListener { this.listener?.showRejectDialog() }
            parent.addView(it)
        }
        render(report)
        // What came with the launch is shown at once; the screen then loads the current details.
        listener.loadReviewDetails()
    }

    /**
     * Shows the review as last loaded by the presenter.
     */
    fun refresh() {
        presenter.review?.let { report = it }
        render(report)
    }

    /**
     * Leaves the screen, which hands back its result.
     */
    @Suppress("DEPRECATION")
    fun close() {
        (parent?.context as? Activity)?.onBackPressed()
    }

    fun release() {
        webView?.destroy()
        webView = null
        presenter.detach()
        listener = null
        parent = null
    }

    private fun render(report: ReportReview?) {
        report ?: return
        titleText?.text = report.title.orEmpty()
        userText?.text = report.userName.orEmpty()
        pointsText?.text = report.points.toString()
        webView?.let { WebViewHelper.loadData(it, report.content.orEmpty(), "text/html; charset=utf-8", "UTF-8") }
    }
}
