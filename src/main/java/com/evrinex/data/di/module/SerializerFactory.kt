/*
 * Koin definition that returns a Serializer created by its no-argument constructor; it reads
 * nothing from the scope or the parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.serializer.Serializer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SerializerFactory : (Scope, ParametersHolder) -> Serializer {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Serializer {
        return Serializer()
    }
}
