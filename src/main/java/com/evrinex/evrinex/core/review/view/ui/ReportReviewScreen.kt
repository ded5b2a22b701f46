/*
 * Lists the reports waiting for review in a RecyclerView fed by ReportReviewApi. onCreate sets up
 * the toolbar and the empty label, then loadReviews fetches the reports on the IO dispatcher. Back
 * on the main thread it replaces the adapter and toggles the empty label, or shows the error. Each
 * row starts ReportReviewDetailsScreen for a result under REVIEW_REQUEST, and onActivityResult
 * reloads the whole list when that screen returns with RESULT_OK and the position extra.
 */
package com.evrinex.evrinex.core.review.view.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.review.model.ReportReview
import com.evrinex.data.common.network.refactor.ApiResult
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import presentation.ReportReviewApi
import retrofit2.Retrofit

/**
 * The task reports waiting for the user's review ("pending points"), opened from the MANAGEMENT
 * page and the notification centre. A tap opens the report in ReportReviewDetailsScreen with its
 * list position; once it has been approved or rejected there, the list is loaded again.
 */
class ReportReviewScreen : BaseActivity() {

    /**
     * Created on first load from the Retrofit registered in Koin under "AuthorizedRetrofit".
     */
    private val api by lazy { get<Retrofit>(named("AuthorizedRetrofit")).create(ReportReviewApi::class.java) }
    /**
     * These lazy lookups are valid only after setContentView has run in onCreate.
     */
    private val list by lazy { findViewById<RecyclerView>(R.id.reviews_list) }
    private val emptyText by lazy { findViewById<TranslatableCompatTextView>(R.id.empty_reviews_text) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_report_review)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), true)
        findViewById<TranslatableCompatTextView>(R.id.navigation_title).apply {
            setTextColor(ContextCompat.getColor(this@ReportReviewScreen, R.color.primary_text_color))
            setTranslatedText(R.string.title_management_menu_pending_points, -1)
        }
        emptyText.setTranslatedText(R.string.label_no_reports_to_review, -1)
        list.layoutManager = LinearLayoutManager(this)
        loadReviews()
    }

    private fun loadReviews() {
        // Launched in lifecycleScope, so the request is cancelled when the activity is destroyed.
        // Only the call itself runs on IO; the when branches run on the main dispatcher, where
        // views may be touched.
        lifecycleScope.launch {
            when (val result = withContext(Dispatchers.IO) { apiCall { api.getReviews() } }) {
                is ApiResult.Success -> {
                    val reports = result.data.hydraCollection
                    // Each load sets a new adapter holding the whole list. For example, 3 reports
                    // show 3 rows and hide the empty text, and 0 reports show only the empty text.
                    list.adapter = Adapter(reports)
                    emptyText.visibility = if (reports.isEmpty()) View.VISIBLE else View.GONE
                }
                is ApiResult.Error -> showErrorMessage(result.message)
                is ApiResult.NetworkError -> showErrorMessage(result.message)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled result or a result without the position extra leaves
        // the list as it is.
        if (requestCode == REVIEW_REQUEST && resultCode == Activity.RESULT_OK &&
            data?.hasExtra("review_unit_result_position_extra") == true
        ) {
            loadReviews()
        }
    }

    /**
     * An inner class, so its click handler can start activities for a result on the screen.
     */
    private inner class Adapter(private val reports: List<ReportReview>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = reports.size

        /**
         * The holder is an anonymous ViewHolder, so every bind looks its text views up by id
         * again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_report_review, parent, false)
        ) {}

        @Suppress("DEPRECATION")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val report = reports[position]
            // A missing title or user name shows as empty text rather than "null".
            holder.itemView.findViewById<TextView>(R.id.review_title).text = report.title.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.review_user).text = report.userName.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.review_points).text = report.points.toString()
            holder.itemView.setOnClickListener {
                // The report goes under the same key RejectReasonDialog reads. The position goes
                // under the key onActivityResult checks for.
                startActivityForResult(
                    Intent(this@ReportReviewScreen, ReportReviewDetailsScreen::class.java)
                        .putExtra("review_unit_result_extra", report)
                        .putExtra("review_unit_result_position_extra", position),
                    REVIEW_REQUEST
                )
            }
        }
    }

    private companion object {
        /**
         * The request code that onActivityResult matches to tell a finished review apart from
         * other results.
         */
        const val REVIEW_REQUEST = 77
    }
}
