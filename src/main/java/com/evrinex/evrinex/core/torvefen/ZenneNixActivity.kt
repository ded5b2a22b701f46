/*
 * Activity that hosts a navigation graph in a NavHostFragment and starts it at a fixed destination
 * instead of the graph's own start. isScreenViewPending always returns true.
 */
package com.evrinex.evrinex.core.torvefen

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.evrinex.evrinex.core.common.view.ui.BaseScreen
import com.senegence.android.senedots.R
import oppmanbinding.ActivityZenneNixBinding

class ZenneNixActivity : BaseScreen() {

    override fun isScreenViewPending() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityZenneNixBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        val navHostFragment = binding.navHostFragment.getFragment<NavHostFragment>()
        val navController = navHostFragment.navController
        // The start destination is changed on the inflated graph before setGraph, so the
        // controller builds its first back-stack entry from ixteNiaCommonFragment.
        val navGraph = navController.navInflater.inflate(R.navigation.nav_opp_man)
        navGraph.setStartDestination(R.id.ixteNiaCommonFragment)
        navController.setGraph(navGraph, Bundle.EMPTY)
    }
}
