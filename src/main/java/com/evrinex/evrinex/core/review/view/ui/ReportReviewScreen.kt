package com.evrinex.evrinex.core.review.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.review.model.ReportReview
import com.evrinex.data.common.network.refactor.ApiResult
import com.evrinex.data.common.network.refactor.apiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import presentation.ReportReviewApi
import retrofit2.Retrofit

/**
 * The task reports waiting for the user's review, opened from a notification; a tap opens the
 * report in ReportReviewDetailsScreen with its list position.
 */
class ReportReviewScreen : androidx.appcompat.app.AppCompatActivity() {

    private val list by lazy { RecyclerView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list.layoutManager = LinearLayoutManager(this)
        setContentView(list)
        val api = get<Retrofit>(named("AuthorizedRetrofit")).create(ReportReviewApi::class.java)
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { apiCall { api.getReviews() } }
            if (result is ApiResult.Success) list.adapter = Adapter(result.data.hydraCollection)
        }
    }

    private inner class Adapter(private val reports: List<ReportReview>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = reports.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 32, 32, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val report = reports[position]
            (holder.itemView as TextView).text = listOfNotNull(report.title, report.userName).joinToString("\n")
            holder.itemView.setOnClickListener {
                startActivity(
                    Intent(this@ReportReviewScreen, ReportReviewDetailsScreen::class.java)
                        .putExtra("review_unit_result_extra", report)
                        .putExtra("review_unit_result_position_extra", position)
                )
            }
        }
    }
}
