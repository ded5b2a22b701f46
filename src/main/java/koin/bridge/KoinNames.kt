package koin.bridge

typealias a_2 = KoinAware
