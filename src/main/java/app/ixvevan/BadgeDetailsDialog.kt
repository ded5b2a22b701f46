/*
 * Supplies a fragment's dependencies lazily as zero-argument function objects. Each provider keeps
 * what it needs for a lookup and resolves only when invoked. The service providers ask the Koin
 * scope of their ComponentCallbacks for a type, with the optional qualifier and parameters. The
 * view-model provider resolves through a ViewModelStore, and the fragment provider returns its
 * fragment unchanged.
 */
package app.ixvevan

import android.content.ComponentCallbacks

import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.user.manager.PermissionsManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.util.FragmentPermissions
import badge.viewmodel.BadgeAnalyticsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class BadgeServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FragmentPermissions {
    override fun invoke(): FragmentPermissions {
        // Nothing is cached here, so every invoke repeats the scope lookup.
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}

internal class BadgesViewModelProvider(
    private val context: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BadgeAnalyticsViewModel {
    override fun invoke(): BadgeAnalyticsViewModel {
        // The owner is asked again on each invoke, so the store may belong to a different owner
        // than the fragment whose scope and default extras are used.
        val store = owner().viewModelStore
        val extras = extrasProducer?.invoke() ?: context.defaultViewModelCreationExtras
        val scope = context.getKoinScope()
        // Because resolution goes through the store, the view model's lifetime follows the store's
        // owner rather than this provider.
        return resolveViewModel(BadgeAnalyticsViewModel::class, store, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters)
    }
}

internal class PermissionsManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PermissionsManager {
    override fun invoke(): PermissionsManager {
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}

internal class CurrentProfileManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CurrentProfileManager {
    override fun invoke(): CurrentProfileManager {
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}

internal class BadgesFragmentProvider(
    private val context: Fragment
) : () -> Fragment {
    /**
     * No lookup happens here; the captured fragment itself is returned wherever a
     * fragment-producing function is expected.
     */
    override fun invoke() = context
}
