/*
 * Shows the details of one ReportReview passed in the launching intent, and reports back to the
 * caller which list position was acted on. onCreate injects the view and presenter, attaches the
 * presenter and hands the report to ReportReviewView, which calls back through the listener and
 * contract methods here. Completing or updating a review stores a result intent carrying the
 * position. That intent is returned with RESULT_OK when the user presses back.
 */
package com.evrinex.evrinex.core.review.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.evrinex.core.review.model.ReportReview
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import contract.ReportReviewContractView
import contract.ReportReviewListener
import javax.inject.Inject
import messages.MessageHelper
import presentation.ReportReviewPresenter

class ReportReviewDetailsScreen : BaseActivity(), ReportReviewContractView,
    ReportReviewListener {

    @Inject
    @JvmField
    var reportView: ReportReviewView? = null

    @Inject
    @JvmField
    var presenter: ReportReviewPresenter? = null

    private var report: ReportReview? = null
    /**
     * Read from the launching extras and echoed back unchanged, so the caller can find the
     * affected row.
     */
    private var resultPosition: Int = 0
    /**
     * Stays null until a review is completed or updated, so a plain back press returns RESULT_OK
     * with no data.
     */
    private var resultIntent: Intent? = null

    override fun loadReviewDetails() {
        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.VISIBLE
        // Drops the first character of hydraId, for example "X42" becomes "42"; an empty hydraId
        // would make substring throw, and a null report passes null.
        presenter?.loadReview(report?.hydraId?.substring(1))
    }

    override fun onReviewCompleted() {
        resultIntent = Intent().putExtra(
            "review_unit_result_position_extra", resultPosition
        )
        // The result is stored before the view closes, so it is ready when the activity finishes.
        reportView?.close()
    }

    override fun showRejectDialog() {
        RejectReasonDialog().also {
            it.arguments = Bundle().apply { putSerializable("review_unit_result_extra", report) }
        }.show(
            supportFragmentManager, ReportReviewDetailsScreen::class.java.simpleName
        )
    }

    override fun onReviewUpdated() {
        resultIntent = Intent().putExtra(
            "review_unit_result_position_extra", resultPosition
        )
        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.GONE
        reportView?.refresh()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, resultIntent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_report_review_details)

        // Must run before any presenter or reportView use; if the injector is null both fields
        // stay null and every ?. call on them does nothing.
        injector?.inject(this)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), false)
        findViewById<ImageView>(R.id.search_icon).visibility = View.GONE
        findViewById<TranslatableCompatTextView>(R.id.navigation_title).apply {
            setTextColor(ContextCompat.getColor(this@ReportReviewDetailsScreen, R.color.primary_text_color))
            setTranslatedText(R.string.title_management_menu_pending_points, -1)
        }

        presenter?.attach(this)

        val extras = intent.extras
        // Requires both extras: missing extras or a missing report make this non-null cast throw.
        report = extras?.getSerializable("review_unit_result_extra") as ReportReview
        resultPosition = extras!!.getInt("review_unit_result_position_extra")

        reportView?.setup(
            findViewById<LinearLayout>(R.id.parent_view),
            report,
            this,
            findViewById<FrameLayout>(R.id.web_view_full_screen)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so the view can free what it holds, such as the full-screen
        // container passed in setup.
        reportView?.release()
    }

    override fun onError(message: String?) {
        findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)?.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showMessage(message: String?, duration: Int) {
        MessageHelper.show(this, message, duration)
    }

    override fun showItems(items: MutableList<*>?) {
        MessageHelper.showItems(this, items)
    }

}
