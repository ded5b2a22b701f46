/*
 * Gives view models a coroutine scope on the main dispatcher with a SupervisorJob, so one failing
 * child does not cancel its siblings; clearing the view model cancels them all.
 */
package com.evrinex.evrinex.core.common.view.ui

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class CoroutineViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }

}
