/*
 * Produces the IxteNiaPreviewViewModel for a fragment through Koin's resolveViewModel. It combines
 * the store of the owner given by ownerProducer, the creation extras and the fragment's Koin
 * scope. The owner is asked for on every invoke, so the producer decides which store holds the
 * view model.
 */
package com.evrinex.torvefen.presentation.salescriptpreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import app.calnolia.IxteNiaPreviewViewModel
import org.koin.core.qualifier.Qualifier

class FragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IxteNiaPreviewViewModel {
    override fun invoke(): IxteNiaPreviewViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Explicit extras take priority. When extrasProducer is null, the fragment's default
        // creation extras are used instead.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()

        // The store governs reuse: if it already holds a view model for this key, that instance is
        // returned instead of a new one.
        return resolveViewModel(
            vmClass = IxteNiaPreviewViewModel::class,
            viewModelStore = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters,
        )
    }
}
