/*
 * Serves as the factory function for a ZenneNixViewModel. Every call reads the store from the
 * owner that ownerProducer returns and chooses creation extras. resolveViewModel then either hands
 * back the instance already stored there or builds one from the fragment's Koin scope with the
 * given qualifier and parameters.
 */
package com.evrinex.torvefen.presentation.ixtenia.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import navigation.ZenneNixViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [ZenneNixViewModel] through Koin in the view model store of the owner given by
 * [ownerProducer], falling back to the fragment's default creation extras.
 */
class ViewModelLazyProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: Function0<ParametersHolder>?,
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    /**
     * With a null key, Koin and ViewModelProvider choose the store key, so later calls against the
     * same live store get the same instance. If extrasProducer is absent or yields null, the
     * fragment's defaultViewModelCreationExtras are used.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ViewModel =
        resolveViewModel(
            ZenneNixViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
}
