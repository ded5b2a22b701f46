package presenter

import com.evrinex.core.task.model.UserTask
import com.evrinex.data.common.entity.HydraEntityCollection
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints of the task details screen, answered with the legacy task model.
 */
interface TaskDetailsApi {

    @GET("api/user_tasks/{userTaskId}")
    fun getUserTask(@Path("userTaskId") userTaskId: Int): Call<UserTask>

    /**
     * Applies a workflow transition ("start", "complete") and returns the updated user task.
     */
    @PUT("api/user_tasks/{userTaskId}/{transition}")
    fun applyTransition(
        @Path("userTaskId") userTaskId: Int,
        @Path("transition") transition: String,
        @Body body: Map<String, String> = emptyMap()
    ): Call<UserTask>

    @GET("api/user_tasks")
    fun getUserTasksOfTask(@Query("task") taskId: Int): Call<HydraEntityCollection<UserTask>>

    @GET("api/user_tasks/{userTaskId}/suggested")
    fun getSuggestedTasks(@Path("userTaskId") userTaskId: Int): Call<HydraEntityCollection<UserTask>>

    /**
     * Saves the values of one unit result; transition is "save" for a draft or "submit".
     */
    @POST("api/user_tasks/{userTaskId}/units/{unitId}/results")
    fun saveUnitResult(
        @Path("userTaskId") userTaskId: String,
        @Path("unitId") unitId: Int,
        @Query("transition") transition: String,
        @Body data: Map<String, @JvmSuppressWildcards Any?>
    ): Call<UserTask>
}
