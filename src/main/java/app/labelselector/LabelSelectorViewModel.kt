/*
 * Keeps an in-memory list of label items and publishes sorted snapshots of it through LiveData.
 * updateLabels replaces the list with copies of the given items. addLabel creates a label through
 * the AddLabel use case on viewModelScope and, on success, appends it as selected. Every publish
 * uses postValue, so observers are updated asynchronously.
 */
package app.labelselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import resource.Resource as Data
import app.labelselector.model.LabelItem

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.AddLabel
import com.evrinex.core.torvefen.model.ContactLabel

import java.util.Comparator

import kotlinx.coroutines.launch

internal class LabelSelectorViewModel(
    private val addLabelUseCase: AddLabel
) : ViewModel() {

    private val mutableLabels = MutableLiveData<Data<List<LabelItem>>>()
    val labels: LiveData<Data<List<LabelItem>>> = mutableLabels
    private val labelItems = arrayListOf<LabelItem>()

    fun addLabel(label: String) {
        if (label.isBlank()) return
        // The duplicate check is an exact title match against the local list only, and a repeat
        // returns without posting anything.
        if (labelItems.any { it.item.title == label }) return

        viewModelScope.launch {
            val newLabelData: Data<List<LabelItem>> = when (val result = addLabelUseCase(label)) {
                is ExecutionResult.Success -> {
                    labelItems.add(LabelItem(result.data as ContactLabel, isSelected = true))
                    // Only the snapshot is sorted, while labelItems keeps insertion order: with
                    // stored titles [b, c], adding "a" posts [a, b, c] and stores [b, c, a].
                    Data.Success(labelItems.sortedWith(AddLabelTitleComparator()))
                }

                is ExecutionResult.ApiError -> Data.Failure(result.modifiedResponse)
                is ExecutionResult.NetworkError -> Data.Failure(result.errorMessage)
            }
            mutableLabels.postValue(newLabelData)
        }
    }

    fun setLabelSelected(label: LabelItem, selected: Boolean) {
        // The item changes in place without a post, so observers are not notified. Snapshot items
        // are the same objects held in labelItems.
        label.isSelected = selected
    }

    fun updateLabels(labels: List<LabelItem>) {
        labelItems.clear()
        // Copying keeps later selection changes from reaching the caller's own items.
        labelItems.addAll(labels.map { it.copy() })

        mutableLabels.postValue(Data.Success(labelItems.sortedWith(LabelTitleComparator())))
    }

    private class LabelTitleComparator : Comparator<LabelItem> {
        override fun compare(o1: LabelItem, o2: LabelItem): Int {
            return compareValues(
                o1.item.title,
                o2.item.title
            )
        }
    }

    private class AddLabelTitleComparator : Comparator<LabelItem> {
        override fun compare(o1: LabelItem, o2: LabelItem): Int {
            return compareValues(
                o1.item.title,
                o2.item.title
            )
        }
    }
}
