/*
 * Creates a ParticipantAdapter bound to the Android context from the Koin scope. The lookup needs
 * Koin to be started with an Android context, and injection parameters are dropped.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.adapters.ParticipantAdapter

internal object FactoryDefinition : Function2<Scope, ParametersHolder, ParticipantAdapter> {
  operator fun invoke(scope: Scope, ): ParticipantAdapter =
      ParticipantAdapter(scope.androidContext())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ParticipantAdapter = invoke(p1, )
}
