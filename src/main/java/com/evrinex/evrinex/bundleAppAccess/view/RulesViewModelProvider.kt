/*
 * Builds a SignUpViewModel through Koin for the given activity when invoked. It ties the instance
 * to the activity's ViewModelStore and Koin scope, and it passes through the optional qualifier,
 * creation extras and parameters.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import app.access.viewmodel.SignUpViewModel
import org.koin.core.qualifier.Qualifier

class RulesViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Extras from extrasProducer are used when it is supplied; otherwise the activity's default
     * creation extras apply. Because the store is the activity's, repeated calls within one
     * activity lifetime return the same instance. The result is typed as ViewModel, so callers
     * cast it.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(
            vmClass = SignUpViewModel::class,
            viewModelStore = activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
}
