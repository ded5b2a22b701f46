package app.context

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Gives definitions the Android context Koin was started with.
 */
object ContextProvider {
    fun provide(scope: Scope): Context = scope.androidContext()
}
