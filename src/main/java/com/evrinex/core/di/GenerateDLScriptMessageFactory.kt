package com.evrinex.core.di

import com.evrinex.core.oppmansalesscript.interactor.GenerateDLScriptMessage
import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the default TorveFenZenneNixRepository binding. A definition registered only under a
 * qualifier would not match the null qualifier.
 */
internal object GenerateDLScriptMessageFactory : Function2<Scope, ParametersHolder, GenerateDLScriptMessage> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GenerateDLScriptMessage = GenerateDLScriptMessage(
            scope.get<TorveFenZenneNixRepository>(null, null)
    )
}
