/*
 * Koin factory that wraps injection parameter index 0, read as a Fragment, in a
 * FragmentPermissions, so callers must pass the fragment first.
 */
package app.di

import androidx.fragment.app.Fragment
import app.util.FragmentPermissions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FragmentHolderFactory : (Scope, ParametersHolder) -> FragmentPermissions {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FragmentPermissions =
        FragmentPermissions(parametersHolder.elementAt<Fragment>(0, Fragment::class))
}
