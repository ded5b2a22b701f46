/*
 * Creates a WebViewJavaScriptBridge that wraps the WebViewBridge resolved from the scope. A
 * WebViewBridge definition, such as the one built from the Android context, must therefore be
 * registered.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.WebViewBridge
import app.util.WebViewJavaScriptBridge

internal object ReportTabsFactoryDefinition : Function2<Scope, ParametersHolder,
    WebViewJavaScriptBridge> {
  operator fun invoke(scope: Scope, ): WebViewJavaScriptBridge = WebViewJavaScriptBridge(scope.get<WebViewBridge>())

  override operator fun invoke(p1: Scope, p2: ParametersHolder): WebViewJavaScriptBridge = invoke(p1,
      )
}
