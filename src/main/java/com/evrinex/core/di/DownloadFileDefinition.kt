/*
 * Creates a DownloadFile for Koin, handing it the DownloadRepository looked up in the requesting
 * scope; any injection parameters are ignored.
 */
package com.evrinex.core.di

import com.evrinex.core.download.DownloadFile
import com.evrinex.core.download.DownloadRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadFileDefinition : Function2<Scope, ParametersHolder, DownloadFile> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadFile =
        DownloadFile(scope.get<DownloadRepository>())
}
