package com.evrinex.data.di.module

import com.evrinex.core.members.reposittory.MembersRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.members.repository.MembersRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same wiring as the other service-backed repositories: one EvrinexService lookup when this
 * runs.
 */
internal object MembersRepositoryDefinition : Function2<Scope, ParametersHolder, MembersRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MembersRepository =
        MembersRepositoryImpl(scope.get<EvrinexService>())
}
