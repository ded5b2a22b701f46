package com.evrinex.data.di.module

import com.evrinex.core.widget.repository.WidgetRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.widget.repository.WidgetRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Same wiring as the other service-backed repositories: one EvrinexService lookup per call.
 */
internal object WidgetRepositoryDefinition : Function2<Scope, a_2, WidgetRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): WidgetRepository =
        WidgetRepositoryImpl(scope.get<EvrinexService>())
}
