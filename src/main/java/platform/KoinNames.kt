package platform

typealias KoinPlatform = org.koin.mp.KoinPlatformTools
