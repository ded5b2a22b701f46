/*
 * Koin factory function that resolves EvrinexService from the scope and hands it to the
 * implementation. Callers only ever see the result as the CommentRepository interface.
 */
package com.evrinex.data.di.module

import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.comment.repository.CommentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call builds a fresh CommentRepositoryImpl over EvrinexService. Params is ignored.
 */
internal object CommentRepositoryFactory : Function2<Scope, ParametersHolder, CommentRepository> {
    /**
     * scope.get throws if no EvrinexService definition is reachable from this scope, so that
     * service must be registered before this factory runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CommentRepository {
        return CommentRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
