/*
 * load publishes Loading, then the use case result mapped into Resource, on the statements
 * LiveData read through statementsState; onStatementClick turns a statement into an RWFile pushed
 * through the downloads event. Both are handed out as read-only LiveData, so callers get no setter
 * through these accessors.
 */
package widget.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.widget.interactor.GetCommissionsStatements
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.data.di.module.BaseUrlBridge
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import resource.Resource

/**
 * Lists the commissions statements and turns a tapped statement into the file to download.
 */
class CommissionsViewModel(
    private val baseUrlBridge: BaseUrlBridge,
    private val getCommissionsStatements: GetCommissionsStatements
) : CoroutineViewModel() {

    private val statements = MutableLiveData<Resource<List<CommissionsStatement>>>()
    private val downloads = SingleLiveEvent<RWFile>()

    fun statementsState(): LiveData<Resource<List<CommissionsStatement>>> = statements

    fun downloadRequests(): LiveData<RWFile> = downloads

    /**
     * Calls do not cancel each other: each launch writes its own result, so the last to finish
     * wins.
     */
    fun load() {
        statements.value = Resource.Loading
        viewModelScope.launch {
            statements.value = when (val result = getCommissionsStatements()) {
                is ExecutionResult.Success -> Resource.Success(result.data)
                is ExecutionResult.ApiError -> Resource.Failure(result.modifiedResponse)
                is ExecutionResult.NetworkError -> Resource.Failure(result.errorMessage)
            }
        }
    }

    fun onStatementClick(statement: CommissionsStatement) {
        // The url is baseUrl with commission-statements/ and the file name appended, e.g.
        // report.pdf gives baseUrl + commission-statements/report.pdf; no separator is added after
        // baseUrl.
        downloads.value = RWFile(
            fileName = statement.fileName,
            fileSize = statement.fileSize,
            url = baseUrlBridge.baseUrl + "commission-statements/${statement.fileName}"
        )
    }
}
