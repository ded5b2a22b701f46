/*
 * Returns the fragment it was constructed with on every call.
 */
package com.evrinex.torvefen.presentation.contacts

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
