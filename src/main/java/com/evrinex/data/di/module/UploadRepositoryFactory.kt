package com.evrinex.data.di.module

import com.evrinex.core.upload.refactor.repository.UploadRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.upload.refactor.repository.UploadRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadRepositoryFactory : (Scope, ParametersHolder) -> UploadRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UploadRepository {
        // Both EvrinexService and UnauthorizedEvrinexService must be registered; each is
        // looked up by its own type.
        return UploadRepositoryImpl(
            scope.get<EvrinexService>(),
            scope.get<UnauthorizedEvrinexService>()
        )
    }
}
