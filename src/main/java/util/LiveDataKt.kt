/*
 * Aliases for app.util's observe and observeNonNull: five names forward to observe(liveData,
 * owner, observer) unchanged, and two forward to observeNonNull, whose observer takes T & Any, the
 * non-null form of T.
 */
package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.util.observeNonNull

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(liveData, owner, observer)

fun <T> observeState(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(liveData, owner, observer)

fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(this, owner, observer)

fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(this, owner, observer)

fun <T> LiveData<T>.observeInFragment(owner: LifecycleOwner, observer: (T) -> Unit) =
    app.util.observe(this, owner, observer)

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T & Any) -> Unit) =
    observeNonNull(owner, observer)

/**
 * Needed because the extension observeNotNull compiles to the same static signature as this one.
 */
@JvmName("observeNotNullOf")
fun <T> observeNotNull(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T & Any) -> Unit) =
    liveData.observeNonNull(owner, observer)
