/*
 * Loads FAQ entries for a details screen and exposes them through two LiveData holders, one for a
 * single FAQ and one for a list of FAQs. The entry points start and groupStart either fetch by id
 * through an interactor or publish an item the caller already has, while loadFAQBySlug fetches a
 * list by slug. Each fetch runs in viewModelScope and writes null when the result is not a
 * Success, so observers see the old value replaced rather than kept.
 */
package faq.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.faq.interactor.GetFAQDetails
import com.evrinex.core.faq.interactor.GetFAQGroup
import com.evrinex.core.faq.interactor.GetFAQSlug
import com.evrinex.core.faq.model.FAQ
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FAQDetailsViewModel(
    private val getFaq: GetFAQDetails,
    private val getFAQGroup: GetFAQGroup,
    private val getFAQSlug: GetFAQSlug,
) : CoroutineViewModel() {

    private val faqLiveData: MutableLiveData<FAQ?> = MutableLiveData()
    fun getFaqLiveData(): MutableLiveData<FAQ?> = faqLiveData

    private val faqGroupLiveData: MutableLiveData<List<FAQ>?> = MutableLiveData()
    fun getFaqGroupLiveData(): MutableLiveData<List<FAQ>?> = faqGroupLiveData

    private fun loadFAQById(faqId: Int): Job = viewModelScope.launch {
        val executionResult = getFaq.execute(faqId)
        getFaqLiveData().value = if (executionResult is ExecutionResult.Success) {
            executionResult.data
        } else {
            null
        }
    }

    private fun loadFAQGroupById(faqId: String): Job = viewModelScope.launch {
        val executionResult = getFAQGroup.execute(faqId)
        getFaqGroupLiveData().value = if (executionResult is ExecutionResult.Success) {
            executionResult.data
        } else {
            null
        }
    }

    fun loadFAQBySlug(slug: String): Job = viewModelScope.launch {
        val executionResult = getFAQSlug.execute(slug)
        // Slug lookups fill the list holder, not the single-FAQ holder, so observers of
        // faqLiveData never receive them.
        getFaqGroupLiveData().value = if (executionResult is ExecutionResult.Success) {
            executionResult.data
        } else {
            null
        }
    }

    fun groupStart(faqItem: FAQ? = null, faqId: String?): Job = viewModelScope.launch {
        // With an id this fetches the list, but without one it writes faqItem into the single-FAQ
        // holder, not the list holder.
        if (faqId != null) {
            loadFAQGroupById(faqId)
        } else {
            getFaqLiveData().value = faqItem
        }
    }

    fun start(faqItem: FAQ?, faqId: String?): Job = viewModelScope.launch {
        if (faqId != null) {
            // faqId must parse as an Int; a string such as "abc" makes toInt throw
            // NumberFormatException inside the coroutine.
            loadFAQById(faqId.toInt())
        } else {
            getFaqLiveData().value = faqItem
        }
    }
}
