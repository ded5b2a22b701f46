/*
 * Declares a fragment whose only content is the navigation fragment layout.
 */
package com.evrinex.evrinex.core.home.view

import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.senegence.android.senedots.R

class EvrinexFragment : BaseScreenFragment(R.layout.layout_navigation_fragment)
