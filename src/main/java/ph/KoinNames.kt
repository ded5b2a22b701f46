package ph

typealias e_2<T> = org.koin.core.instance.SingleInstanceFactory<T>
