/*
 * Wraps one fragment as a no-argument function that returns the same captured instance on every
 * call.
 */
package com.evrinex.torvefen.presentation.salescriptpreview

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
