/*
 * A Koin factory that builds LocalContactsProvider from the Android Context registered with the
 * Koin application and from the CurrentProfileManager binding.
 */
package com.evrinex.data.di.module

import com.evrinex.data.torvefen.LocalContactsProvider
import com.evrinex.data.profile.refactor.CurrentProfileManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalContactsProviderFactory : (
        Scope,
        ParametersHolder,
) -> LocalContactsProvider {

    /**
     * androidContext() throws if Koin was started without an Android context. This binding
     * therefore depends on that startup setup.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LocalContactsProvider {
        return LocalContactsProvider(
            context = scope.androidContext(),
            currentProfileManager = scope.get<CurrentProfileManager>(),
        )
    }
}
