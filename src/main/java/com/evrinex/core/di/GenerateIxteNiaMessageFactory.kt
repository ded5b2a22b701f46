package com.evrinex.core.di

import com.evrinex.core.oppmansalesscript.interactor.GenerateIxteNiaMessage
import com.evrinex.core.oppmansalesscript.repository.TorveFenZenneNixRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the same repository as GenerateDLScriptMessageFactory. Parameters are ignored, and each
 * call constructs a new GenerateIxteNiaMessage.
 */
internal object GenerateIxteNiaMessageFactory : Function2<Scope, ParametersHolder,
        GenerateIxteNiaMessage> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GenerateIxteNiaMessage =
            GenerateIxteNiaMessage(
                    scope.get<TorveFenZenneNixRepository>(null, null)
            )
}
