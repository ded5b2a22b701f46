/*
 * Creates an UnlikeDiscussion for Koin by resolving a LikesRepository from the invoking scope and
 * passing it to the constructor.
 */
package com.evrinex.core.di

import com.evrinex.core.like.LikesRepository
import com.evrinex.core.like.UnlikeDiscussion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnlikeDiscussionDefinition : Function2<Scope, ParametersHolder, UnlikeDiscussion> {
    override fun invoke(scope: Scope, params: ParametersHolder): UnlikeDiscussion =
        UnlikeDiscussion(scope.get<LikesRepository>())
}
