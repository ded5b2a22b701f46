/*
 * Gives implementers a Koin accessor backed by the platform's default global context.
 */
package koin.bridge

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

interface KoinAware {
    val koin: Koin
        get() = KoinPlatformTools.defaultContext().get()
}
