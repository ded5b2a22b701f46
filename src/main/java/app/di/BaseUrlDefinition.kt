/*
 * Supplies a BaseUrlBridge that wraps a fixed URL literal. Neither the scope nor the injection
 * parameters are read, so every call yields a bridge holding the same value.
 */
package app.di

import com.evrinex.data.di.module.BaseUrlBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BaseUrlDefinition : Function2<Scope, ParametersHolder, BaseUrlBridge> {
  operator fun invoke(scope: Scope, ): BaseUrlBridge =
      BaseUrlBridge("https://app.client.example/")

  override operator fun invoke(p1: Scope, p2: ParametersHolder): BaseUrlBridge = invoke(p1, )
}
