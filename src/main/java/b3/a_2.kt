package b3

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class a_2 {
    object a {
        fun a(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
    }
}
