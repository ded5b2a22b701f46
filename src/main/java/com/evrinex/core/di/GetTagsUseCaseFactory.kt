/*
 * Supplies Koin with a GetTagsUseCase built on the unqualified TagsRepository binding.
 */
package com.evrinex.core.di

import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.tag.repository.TagsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTagsUseCaseFactory : Function2<Scope, ParametersHolder, GetTagsUseCase> {
    /**
     * No qualifier is passed, so a TagsRepository registered only under a named qualifier will not
     * be found here.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): GetTagsUseCase = GetTagsUseCase(
            scope.get<TagsRepository>(null, null)
    )
}
