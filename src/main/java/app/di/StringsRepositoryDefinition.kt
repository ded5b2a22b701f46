/*
 * Builds an NCenterMapper from one dependency that Koin resolves by the constructor's declared
 * parameter type.
 */
package app.di

import ncenter.NCenterMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val nCenterMapperDefinition: Function2<Scope, ParametersHolder, NCenterMapper> =
    { scope, _ -> NCenterMapper(scope.get()) }
