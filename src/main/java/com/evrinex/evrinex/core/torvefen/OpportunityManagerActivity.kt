package com.evrinex.evrinex.core.torvefen

import android.os.Bundle
import com.evrinex.evrinex.core.common.view.ui.BaseScreen
import com.senegence.android.senedots.R

class OpportunityManagerActivity : BaseScreen() {

    /**
     * Overrides the LegacyScreen flag so the screen view is logged on every resume.
     */
    override fun isScreenViewPending() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opp_man_contacts)
    }
}
