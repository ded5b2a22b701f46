package koin.context

typealias GlobalKoin = org.koin.core.context.GlobalContext
