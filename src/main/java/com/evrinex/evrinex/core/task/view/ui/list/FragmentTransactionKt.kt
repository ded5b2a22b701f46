package com.evrinex.evrinex.core.task.view.ui.list

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/** FragmentTransaction.replace under its short name. */
internal fun FragmentTransaction.t(@IdRes containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    replace(containerViewId, fragment, tag)

/** FragmentTransaction.commit under its short name. */
internal fun FragmentTransaction.j(): Int = commit()
