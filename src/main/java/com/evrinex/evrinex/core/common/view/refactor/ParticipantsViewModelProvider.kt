/*
 * Resolves a ParticipantsViewModel from the Koin scope of the given ComponentCallbacks on each
 * invoke, with the stored qualifier and parameter factory. It serves as a () ->
 * ParticipantsViewModel supplier.
 */
package com.evrinex.evrinex.core.common.view.refactor

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import participants.ParticipantsViewModel

internal class ParticipantsViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersOf: (() -> ParametersHolder)?,
) : () -> ParticipantsViewModel {

    override fun invoke(): ParticipantsViewModel {
        return callbacks.getKoinScope().get(
            ParticipantsViewModel::class,
            qualifier,
            parametersOf
        )
    }
}
