/*
 * Builds a HomeScreenViewModel from nine scope lookups. They span notification preferences, device
 * registration, fetching the device token, profile interactors, translations, analytics, a reset
 * check, deleting the token and cleaning the database.
 */
package app.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.evrinex.core.device.interactor.RegisterDevice
import com.evrinex.core.firebase.intercator.DeleteFirebaseTokenUseCase
import com.evrinex.core.firebase.intercator.GetDeviceToken
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.tscentral.GetRequiresReset
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.TranslationsManager
import home.viewmodel.HomeScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.NotificationPrefs

internal object ProfileViewModelDefinition : Function2<Scope, ParametersHolder,
    HomeScreenViewModel> {
  /**
   * FirebaseAnalytics is resolved through the scope like the app's own types, so a definition for
   * it must exist in a loaded module or creation fails. The two-argument invoke drops injection
   * parameters.
   */
  operator fun invoke(scope: Scope, ): HomeScreenViewModel = HomeScreenViewModel(scope.get<NotificationPrefs>(), scope.get<RegisterDevice>(), scope.get<GetDeviceToken>(), scope.get<ProfileInteractors>(), scope.get<TranslationsManager>(), scope.get<FirebaseAnalytics>(), scope.get<GetRequiresReset>(), scope.get<DeleteFirebaseTokenUseCase>(), scope.get<DBCleaner>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): HomeScreenViewModel = invoke(p1, )
}
