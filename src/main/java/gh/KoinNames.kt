package gh

import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/** koin-android's scope extensions for the Android context. */
object b_2 {
    fun a(scope: Scope): Context = scope.androidApplication()

    fun b(scope: Scope): Context = scope.androidContext()
}
