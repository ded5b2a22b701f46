/*
 * Koin definition that creates a FileUploadHelper bound to the Android context Koin was started
 * with.
 */
package app.di

import upload.FileUploadHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [FileUploadHelper], built with the Android context.
 */
internal object ProviderDefinition : (Scope, ParametersHolder) -> FileUploadHelper {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FileUploadHelper {
        // androidContext() throws if Koin was started without an Android context.
        return FileUploadHelper(scope.androidContext())
    }
}
