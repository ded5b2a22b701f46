package io.reactivex

typealias l_2<T> = Observable<T>
