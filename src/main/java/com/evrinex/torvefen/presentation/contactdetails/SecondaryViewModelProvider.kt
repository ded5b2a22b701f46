/*
 * Resolves the ContactDetailsViewModel through Koin and holds it in the ViewModelStore of whatever
 * owner ownerProducer returns.
 */
package com.evrinex.torvefen.presentation.contactdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import presentation.contactdetails.ContactDetailsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SecondaryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ContactDetailsViewModel> {
    /**
     * Repeated calls with the same owner get the same instance from that store. Extras come from
     * extrasProducer when one is given, otherwise from the fragment's default creation extras. The
     * fragment's Koin scope provides the dependencies, with qualifier and parameters passed
     * through.
     */
    override fun invoke() =
        resolveViewModel(
            ContactDetailsViewModel::class,
            ownerProducer().viewModelStore,
            null,
            (extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras),
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
}
