package com.evrinex.data.di.module

import com.evrinex.core.members.reposittory.MembersRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.members.repository.MembersRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Same wiring as the other service-backed repositories: one EvrinexService lookup when this
 * runs.
 */
internal object MembersRepositoryDefinition : Function2<Scope, a_2, MembersRepository> {
    override fun invoke(scope: Scope, parametersHolder: a_2): MembersRepository =
        MembersRepositoryImpl(scope.get<EvrinexService>())
}
