/*
 * Builds a SignOutViewModel from six scope lookups: navigation items, translations, deleting the
 * device token, sign-out, cleaning the database and user data.
 */
package app.di

import com.evrinex.core.auth.bbodyAuth.interactor.BBodySignOut
import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import signout.SignOutViewModel
import translation.TranslationsHolder

internal object SignOutViewModelDefinition : Function2<Scope, ParametersHolder, SignOutViewModel> {
  /**
   * DeleteFirebaseTokenUseCase and DBCleaner are also resolved by the home screen definition, so
   * changing how either is registered affects both view models. The two-argument invoke ignores
   * injection parameters.
   */
  operator fun invoke(scope: Scope, ): SignOutViewModel = SignOutViewModel(scope.get<GetNavigationItems>(), scope.get<TranslationsHolder>(), scope.get<DeleteFirebaseTokenUseCase>(), scope.get<BBodySignOut>(), scope.get<DBCleaner>(), scope.get<UserDataManager>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): SignOutViewModel = invoke(p1, )
}
