/*
 * Koin definition for CommissionsViewModel. It builds an API service from the Android context and
 * resolves one more dependency from the scope.
 */
package app.di

import app.util.ApiServiceFactory
import widget.viewmodel.CommissionsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommissionsViewModelDefinition : (Scope, ParametersHolder) -> CommissionsViewModel {
    /**
     * A new ApiServiceFactory is constructed on every call instead of being resolved from Koin.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): CommissionsViewModel =
        CommissionsViewModel(ApiServiceFactory().create(scope.androidContext()), scope.get())
}
