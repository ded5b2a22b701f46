/*
 * Builds an UploadFile for Koin around the UploadRepository resolved in the calling scope; the
 * parameters holder is not read.
 */
package com.evrinex.core.di

import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.core.upload.refactor.repository.UploadRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadFileDefinition : Function2<Scope, ParametersHolder, UploadFile> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UploadFile =
        UploadFile(scope.get<UploadRepository>())
}
