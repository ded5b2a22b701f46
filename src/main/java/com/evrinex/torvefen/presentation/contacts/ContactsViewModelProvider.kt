/*
 * Gets the ContactsViewModel through Koin's resolveViewModel. The store and the optional creation
 * extras come from the supplied producers, which run only when invoke is called. Dependencies
 * resolve from the fragment's Koin scope.
 */
package com.evrinex.torvefen.presentation.contacts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import app.contacts.viewmodel.ContactsViewModel
import org.koin.core.qualifier.Qualifier

class ContactsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ViewModel> {
    /**
     * The ViewModelStore is checked first, so a second call with the same store and qualifier
     * returns the instance already created. The result is typed as ViewModel, so callers must cast
     * it.
     */
    override fun invoke(): ViewModel {
        return resolveViewModel(
            vmClass = ContactsViewModel::class,
            viewModelStore = storeProducer().viewModelStore,
            // Falls back to the fragment's own extras when none are supplied
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
