/*
 * Three names for LiveData.observe with the lambda wrapped as an observer; observeResource only
 * narrows the type to Resource values.
 */
package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import resource.Resource

fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { observer(it) }

fun <T> LiveData<Resource<T>>.observeResource(owner: LifecycleOwner, observer: (Resource<T>) -> Unit) =
    observe(owner) { observer(it) }

fun <T> LiveData<T>.observeInActivity(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { observer(it) }
