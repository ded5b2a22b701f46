/*
 * Acts as the factory function behind a SalesScriptsViewModel. Each call asks ownerProducer for
 * the store owner and picks creation extras. Koin's resolveViewModel then returns the instance
 * already held in that store or creates one from the fragment's Koin scope.
 */
package com.evrinex.torvefen.presentation.ixtenia.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import app.zennenix.SalesScriptsViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [SalesScriptsViewModel] through Koin in the view model store of the owner given by
 * [ownerProducer], falling back to the fragment's default creation extras.
 */
class ScriptViewModelLazyProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?,
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    /**
     * Passing a null key leaves the store key to Koin and ViewModelProvider, so an instance kept
     * under that key is reused while the store lives. The extras fall back to the fragment's
     * defaults when extrasProducer is null or returns null.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ViewModel =
        resolveViewModel(
            SalesScriptsViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
}
