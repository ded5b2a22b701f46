package com.evrinex.data.di.module

import com.evrinex.core.widget.repository.WidgetRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.widget.repository.WidgetRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same wiring as the other service-backed repositories: one EvrinexService lookup per call.
 */
internal object WidgetRepositoryDefinition : Function2<Scope, ParametersHolder, WidgetRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WidgetRepository =
        WidgetRepositoryImpl(scope.get<EvrinexService>())
}
