package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.senegence.android.senedots.R

/**
 * Navigates to [resId] only if the target of that action is not already the current destination,
 * resolving the action from the current destination or, failing that, from the graph.
 */
fun NavController.navigateIfNotCurrent(@androidx.annotation.IdRes resId: Int) {
    // An action on the current destination wins over a global one on the graph. A plain
    // destination id finds no action, so nothing happens.
    val action = currentDestination?.getAction(resId)
        ?: graph.getAction(resId)
    if (
        action != null &&
        currentDestination?.id != action.destinationId
    ) {
        navigate(resId)
    }
}

/**
 * Navigates to [resId] with optional arguments, resolving the action from the current
 * destination or the graph, with support for optional explicit reselect semantics.
 *
 * @param reselect When false, navigating to the current destination is ignored.
 *   When true, navigation happens even if the target is already the current destination.
 * @param resId Navigation action or destination id.
 * @param navOptions Optional arguments bundle.
 */
@SuppressLint("RestrictedApi")
fun NavController.navigateWithOptions(
    @androidx.annotation.IdRes resId: Int,
    navOptions: Bundle? = null,
    reselect: Boolean = false,
) {
    val action = currentDestination?.getAction(resId)
        ?: graph.getAction(resId)
    // backQueue is a restricted API, hence the suppression. The popUpTo target is the current
    // destination, and shouldClearDetailsStack is its inclusive flag. When true, the current
    // screen is removed too; when false, it stays beneath the new one.
    val currentDestinationId = currentDestination?.id
    // In these cases the current destination itself is popped from the back stack.
    val shouldClearDetailsStack = currentBackStack.value.lastOrNull()?.destination?.id == R.id.evrinexFragment ||
        (currentDestinationId == action?.destinationId && !reselect) ||
        currentDestinationId == R.id.fragmentMenuMore

    val shouldNavigate = when {
        reselect -> action != null
        action != null -> currentDestination?.id != action.destinationId
        else -> false
    }
    if (shouldNavigate) {
        // With no current destination there is nothing to pop, so no options are built.
        if (currentDestinationId == null) {
            navigate(resId, navOptions)
        } else {
            navigate(
                resId,
                navOptions,
                NavOptions.Builder()
                    .setEnterAnim(R.anim.fade_out)
                    .setPopUpTo(currentDestinationId, shouldClearDetailsStack, false)
                    .build(),
            )
        }
    }
}
