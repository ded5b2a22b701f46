package app.modules

typealias KoinInstance = org.koin.core.Koin
