package app.di

import app.util.DebugUrlBuilder
import com.evrinex.evrinex.RWApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import image.ImageLoader

/**
 * Definition for [ImageLoader], pointed at the "thumbor/" path of the base URL.
 */
internal object ThumborUrlDefinition : (Scope, ParametersHolder) -> ImageLoader {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ImageLoader {
        // "thumbor/" is appended with no separator, so the base URL needs a trailing slash for it
        // to form a separate path segment.
        return ImageLoader.create(DebugUrlBuilder().getBaseUrl(RWApplication.appContext) + "thumbor/")
    }
}
