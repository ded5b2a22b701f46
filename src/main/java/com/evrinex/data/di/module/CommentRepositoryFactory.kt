package com.evrinex.data.di.module

import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.comment.repository.CommentRepositoryImpl
import org.koin.core.scope.Scope
import sh.a_2

/**
 * Each call builds a fresh CommentRepositoryImpl over EvrinexService. Params is ignored.
 */
internal object CommentRepositoryFactory : Function2<Scope, a_2, CommentRepository> {
    override fun invoke(scope: Scope, params: a_2): CommentRepository {
        return CommentRepositoryImpl(
            scope.get<EvrinexService>()
        )
    }
}
