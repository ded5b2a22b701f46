/*
 * Loads tags through an injected GetTagsUseCase on the view model's coroutine scope and passes the
 * result to the TagsView given at construction: success goes to showTags, API or network failure
 * to showError.
 */
package app.tags

import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.model.Tag
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TagsBridge(private val tagsView: TagsView) : CoroutineViewModel(), KoinComponent {

    private val useCase by inject<GetTagsUseCase>()

    fun loadTags(): Job = viewModelScope.launch {
        // The success payload is cast to a nullable tag list, so null data reaches showTags as
        // null.
        when (val result = useCase.execute()) {
            is ExecutionResult.Success -> tagsView.showTags(result.data as List<Tag>?)
            is ExecutionResult.ApiError -> tagsView.showError(result.modifiedResponse)
            is ExecutionResult.NetworkError -> tagsView.showError(result.errorMessage)
        }
    }
}
