package resource

/**
 * State of data a screen shows. Failure may still carry the data loaded before the error, so a
 * list can stay on screen while the error is shown.
 */
sealed class Resource<out T> {

    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure<out T>(val error: String?, val data: T? = null) : Resource<T>() {
        val message: String?
            get() = error
    }
}
