/*
 * Defers a Koin lookup behind a no-argument function: each invoke resolves a ParticipantAdapter
 * from the stored component with the given qualifier and parameter factory, at call time rather
 * than at construction.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ui.adapters.ParticipantAdapter

class ParticipantsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) :
    Function0<ParticipantAdapter?> {
    override operator fun invoke(): ParticipantAdapter? {
        return callbacks.get<ParticipantAdapter>(qualifier, parameters)
    }
}
