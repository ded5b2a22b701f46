package com.evrinex.evrinex.core.discussion.view.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R

/**
 * Creates a discussion in two steps: the communities to post it to, then its title and content.
 * The posted discussion is handed back as "discussion_extra".
 */
class CreateDiscussionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_discussion)
        if (savedInstanceState == null) show(CreateDiscussionStep1Fragment(), addToBackStack = false)
    }

    fun show(step: Fragment, addToBackStack: Boolean = true) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.create_discussion_container, step)
            .apply { if (addToBackStack) addToBackStack(null) }
            .commit()
    }
}
