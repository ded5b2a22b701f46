/*
 * Supplies the fragment's host activity; requireActivity throws IllegalStateException while the
 * fragment is not attached.
 */
package com.evrinex.torvefen.presentation.contactdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class RequireActivityProvider(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke() = fragment.requireActivity()
}
