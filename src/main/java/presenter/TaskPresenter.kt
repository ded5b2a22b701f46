package presenter

import android.net.Uri
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.task.model.UserTask
import com.evrinex.core.upload.refactor.interactor.UploadFile
import kotlinx.coroutines.launch
import taskview.TaskSaveView
import taskview.UserTaskView
import upload.FileUploadHelper

/**
 * Loads one user task and moves it through its workflow (start, complete), and saves the results
 * of its units.
 */
class TaskPresenter(
    private val api: TaskDetailsApi,
    private val uploadFile: UploadFile,
    private val fileUploadHelper: FileUploadHelper
) : LegacyPresenter<UserTaskView>() {

    fun loadUserTask(userTaskId: Int) {
        request({ api.getUserTask(userTaskId) }) { view?.onTaskReceived(it) }
    }

    fun startTask(userTaskId: Int) {
        request({ api.applyTransition(userTaskId, "start") }) { view?.onTaskStarted(it) }
    }

    fun completeTask(userTaskId: Int) {
        request({ api.applyTransition(userTaskId, "complete") }) { view?.onTaskUpdated(it) }
    }

    /**
     * Saves (transition "save") or submits (transition "submit") the values of one unit. saveView
     * is told when saving starts and ends; isText marks a text-only save that keeps the views.
     * A picked file (its uri with its MIME type) is uploaded first and saved as the uploaded
     * file's URL; a failed upload saves nothing.
     */
    fun saveUnitResult(
        userTaskHydraId: String,
        unitId: Int,
        transition: String,
        data: Map<String, Any?>,
        isText: Boolean,
        saveView: TaskSaveView?
    ) {
        if (transition == "submit") saveView?.onLoadingStarted() else saveView?.onSavingStarted()
        scope.launch {
            val values = data.mapValues { (_, value) ->
                val picked = value as? Pair<*, *> ?: return@mapValues value
                upload(picked.first as Uri, picked.second as String) ?: return@launch
            }
            request({ api.saveUnitResult(userTaskHydraId.substringAfterLast('/'), unitId, transition, values) }) { _: UserTask? ->
                saveView?.onSaveFinished(isText)
                if (transition == "save") saveView?.onSaveSuccess()
            }
        }
    }

    private suspend fun upload(uri: Uri, mimeType: String): String? {
        val file = fileUploadHelper.getFileFromUri(uri) ?: run {
            view?.onError(null)
            return null
        }
        return when (val result = uploadFile("task_unit_result", file.name, file, mimeType)) {
            is ExecutionResult.Success -> result.data.url
            is ExecutionResult.ApiError -> null.also { view?.onError(result.modifiedResponse) }
            is ExecutionResult.NetworkError -> null.also { view?.onError(result.errorMessage) }
        }
    }
}
