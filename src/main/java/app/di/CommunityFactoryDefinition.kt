/*
 * Creates a WebViewBridge from the Android context held by the Koin scope. Koin must be started
 * with an Android context or this lookup fails, and injection parameters are ignored.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.WebViewBridge

internal object CommunityFactoryDefinition : Function2<Scope, ParametersHolder, WebViewBridge> {
  operator fun invoke(scope: Scope, ): WebViewBridge =
      WebViewBridge(scope.androidContext())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): WebViewBridge = invoke(p1, )
}
