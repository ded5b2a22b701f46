package com.evrinex.evrinex.core.common.view.ui

import androidx.annotation.LayoutRes

abstract class BaseScreenFragment2(
    @LayoutRes
    layoutResourceID: Int = 0
) : BaseScreenFragment(layoutResourceID) {

    /**
     * The hosting activity; throws when the fragment is not attached.
     */
    val baseActivity: LegacyScreen
        get() = requireActivity() as LegacyScreen

    protected fun navigateBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
