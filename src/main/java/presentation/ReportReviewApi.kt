package presentation

import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.core.review.model.ReportReview
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Reviews of task reports, addressed by the report's API path (its hydraId without the leading
 * slash).
 */
interface ReportReviewApi {
    /** The reports waiting for the signed-in user's review. */
    @GET("api/report_reviews")
    fun getReviews(): Call<HydraEntityCollection<ReportReview>>

    @GET
    fun getReview(@Url path: String): Call<ReportReview>

    /** transition is "approve" or "reject"; a rejection carries its reason in the body. */
    @PUT("{path}/{transition}")
    fun applyTransition(
        @Path(value = "path", encoded = true) path: String,
        @Path("transition") transition: String,
        @Body body: Map<String, String?>,
    ): Call<ReportReview>
}
