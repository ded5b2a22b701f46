/*
 * Builds a UserDataManager from its single constructor argument, resolved from the Koin scope by
 * type.
 */
package app.di

import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UserDataManagerFactory: Function2<Scope, ParametersHolder, UserDataManager> =
    { scope, _ -> UserDataManager(scope.get()) }
