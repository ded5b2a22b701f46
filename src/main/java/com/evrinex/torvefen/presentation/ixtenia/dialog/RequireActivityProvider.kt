/*
 * Defers the host activity lookup to call time, so the fragment only has to be attached when the
 * function is invoked.
 */
package com.evrinex.torvefen.presentation.ixtenia.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the host activity of [fragment] through requireActivity().
 */
class RequireActivityProvider(private val fragment: Fragment) :
    Lambda<FragmentActivity>(0), Function0<FragmentActivity> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override operator fun invoke(): FragmentActivity = fragment.requireActivity()
}
