/*
 * Wraps a fragment in a no-argument function that returns that same instance on every call.
 */
package com.evrinex.torvefen.presentation.ixtenia.dialog

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the captured [fragment] itself.
 */
class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
