package app.util

typealias EventLiveData<T> = SingleLiveEvent<T>

/**
 * Sends a one-time event to the observer.
 */
fun <T> SingleLiveEvent<T>.emit(event: T) {
    value = event
}
