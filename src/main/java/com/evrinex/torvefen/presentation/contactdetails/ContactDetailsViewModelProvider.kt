/*
 * Resolves an ActivityHistoryViewModel through Koin and holds it in the ViewModelStore of the
 * owner that ownerProducer returns.
 */
package com.evrinex.torvefen.presentation.contactdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.activityhistory.ActivityHistoryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ContactDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<ActivityHistoryViewModel> {
    /**
     * ownerProducer is invoked on every call, and the same store hands back its existing instance
     * for this class, because the key is null. Creation extras come from extrasProducer when one
     * is given, otherwise from the fragment's defaults, and the fragment's Koin scope supplies the
     * dependencies.
     */
    override fun invoke() =
        resolveViewModel(
            ActivityHistoryViewModel::class,
            ownerProducer().viewModelStore,
            null,
            (extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras),
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
}
