/*
 * Returns the fragment it was built with on every call.
 */
package com.evrinex.torvefen.presentation.contactdetails

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke() = fragment
}
