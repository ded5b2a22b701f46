/*
 * Builds the dialog's view in code: a translated heading, a free-text field and a reject button.
 * On a tap it hands the trimmed reason and the report from the arguments to the presenter of the
 * hosting ReportReviewDetailsScreen, then dismisses.
 */
package com.evrinex.evrinex.core.review.view.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.evrinex.core.review.model.ReportReview
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.senegence.android.senedots.R

/**
 * Asks for the reason a report is rejected, for the report under "review_unit_result_extra", and
 * rejects it through the screen's presenter. A blank reason sends nothing.
 */
class RejectReasonDialog : DialogFragment() {

    /**
     * Read from the arguments on each use, so it is null when the key is missing or holds
     * something other than a ReportReview.
     */
    @Suppress("DEPRECATION")
    private val report: ReportReview?
        get() = arguments?.getSerializable("review_unit_result_extra") as? ReportReview

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        TranslatableCompatTextView(context, null).also {
            it.setTranslatedText(R.string.title_reject_reason, -1)
            root.addView(it)
        }
        val reasonInput = EditText(context).also { root.addView(it) }
        TranslatableCompatTextView(context, null).also {
            it.setTranslatedText(R.string.button_reject_report, -1)
            it.setOnClickListener {
                // Trimming makes a reason of only spaces count as blank, so such a tap does
                // nothing and the dialog stays open.
                val reason = reasonInput.text.toString().trim()
                val report = report
                if (reason.isNotEmpty() && report != null) {
                    (activity as? ReportReviewDetailsScreen)?.presenter?.reject(report, reason)
                    // Reached only with a reason and a report; if the host activity is not a
                    // ReportReviewDetailsScreen, no reject is sent but the dialog still closes.
                    dismiss()
                }
            }
            root.addView(it)
        }
        return root
    }
}
