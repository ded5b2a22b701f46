/*
 * Koin factory creating a TagManager around a tagCache resolved by type from the given scope;
 * parameters are ignored.
 */
package app.di

import com.evrinex.data.tag.manager.TagManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TagManagerFactory : (Scope, ParametersHolder) -> TagManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TagManager =
        TagManager(
            tagCache = scope.get(),
        )
}
