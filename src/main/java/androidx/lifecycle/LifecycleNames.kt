package androidx.lifecycle

/** MutableLiveData under its short name; n sets the value on the main thread. */
open class t_2<T> : MutableLiveData<T>() {
    fun n(value: T) {
        setValue(value)
    }
}
