/*
 * Holds lazy Koin providers for a profile or badge screen, plus a small dialog that shows one
 * badge. Each provider is a zero-argument function that resolves its type only when called. The
 * service providers query the scope of their ComponentCallbacks, view-model providers go through a
 * ViewModelStore from the supplied owner, and fragment providers hand back the captured fragment.
 * The dialog reads a BadgeItem from its arguments and builds a plain AlertDialog from it.
 */
package app.ixvevan

import android.content.ComponentCallbacks

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.core.HtmlContentFormatter
import app.util.FragmentPermissions
import participants.ParticipantsViewModel
import badge.viewmodel.BadgeAnalyticsViewModel
import com.evrinex.core.badge.model.BadgeItem
import com.senegence.android.senedots.R

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an HtmlContentFormatter from the callbacks' Koin scope each time it is invoked.
 */
internal class ProfileServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HtmlContentFormatter {
    override fun invoke(): HtmlContentFormatter {
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}

internal class ProfileBadgeServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FragmentPermissions {
    /**
     * Resolution repeats on every call, so whether the same FragmentPermissions instance comes
     * back depends on how Koin declares it.
     */
    override fun invoke(): FragmentPermissions {
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}

internal class ConfigurationsManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationsManager {
    override fun invoke(): ConfigurationsManager {
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}

internal class ProfileCurrentProfileManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CurrentProfileManager {
    override fun invoke(): CurrentProfileManager {
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}

internal class TranslationsManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TranslationsManager {
    override fun invoke(): TranslationsManager {
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}

/**
 * Like the other fragment providers, this returns the captured fragment and performs no
 * resolution.
 */
internal class IxveVanFragmentProvider(
    private val context: Fragment
) : () -> Fragment {
    override fun invoke() = context
}

internal class ProfilePermissionsManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PermissionsManager {
    override fun invoke(): PermissionsManager {
        return componentCallbacks.getKoinScope().get(qualifier, parameters)
    }
}

internal class ProfileFragmentProvider(
    private val context: Fragment
) : () -> Fragment {
    override fun invoke() = context
}

/**
 * Resolves BadgeAnalyticsViewModel through a store, not directly from the Koin scope.
 */
internal class ProfileViewModelProvider(
    private val context: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BadgeAnalyticsViewModel {
    override fun invoke(): BadgeAnalyticsViewModel {
        val store = owner().viewModelStore
        // Extras from the producer take precedence, and the fragment's default creation extras are
        // the fallback.
        val extras = extrasProducer?.invoke() ?: context.defaultViewModelCreationExtras
        val scope = context.getKoinScope()
        // The instance is kept in the owner's store, so it outlives this provider and follows that
        // owner's lifetime.
        return resolveViewModel(BadgeAnalyticsViewModel::class, store, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters)
    }
}

/**
 * Resolves ParticipantsViewModel in the same way, using the owner's store and the fragment's Koin
 * scope.
 */
internal class ParticipantsViewModelProvider(
    private val context: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ParticipantsViewModel {
    override fun invoke(): ParticipantsViewModel {
        val store = owner().viewModelStore
        val extras = extrasProducer?.invoke() ?: context.defaultViewModelCreationExtras
        val scope = context.getKoinScope()
        return resolveViewModel(ParticipantsViewModel::class, store, extras = extras, qualifier = qualifier, scope = scope, parameters = parameters)
    }
}

/**
 * The unlocked-badge dialog: the badge from "selected_badge_extra" with its unlocked text.
 */
class RankListBuilder : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the arguments are missing or hold no badge under that key, badge is null and the
        // dialog is still built, with no title or message.
        val badge = arguments?.getParcelable<BadgeItem>("selected_badge_extra")
        // Example: a badge with title "Gold" and no unlocked description shows "Gold" with its
        // subtitle as the message.
        return AlertDialog.Builder(requireContext())
            .setTitle(badge?.title)
            .setMessage(badge?.unlockedDescription ?: badge?.subtitle)
            .setPositiveButton(R.string.button_ok, null)
            .create()
    }
}
