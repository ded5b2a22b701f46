/*
 * Each invoke fetches a ParticipantsRepository2 from the Koin scope of the given
 * ComponentCallbacks, using the stored qualifier and parameter factory. That lets this object
 * serve as a () -> ParticipantsRepository2 supplier.
 */
package com.evrinex.evrinex.core.common.view.refactor

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import participants.ParticipantsRepository2

internal class ParticipantsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersOf: (() -> ParametersHolder)?,
) : () -> ParticipantsRepository2 {

    override fun invoke(): ParticipantsRepository2 {
        return callbacks.getKoinScope().get(
            ParticipantsRepository2::class,
            qualifier,
            parametersOf
        )
    }
}
