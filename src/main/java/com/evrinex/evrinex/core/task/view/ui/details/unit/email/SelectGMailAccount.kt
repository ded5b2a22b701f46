/*
 * Loads the user's identities through GetIdentities after the screen is created, keeps the Google
 * ones and shows their e-mail addresses in a single-choice list. The row whose identityId matches
 * the incoming account is checked, and a tap returns the account at that row and closes the
 * screen.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.core.identity.refactor.usecase.GetIdentities
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Lists the user's linked Google accounts; the one tapped is returned with RESULT_OK under
 * "gmail_unit_selected_google_identity". The account passed in under the same key is checked.
 */
class SelectGMailAccount : AppCompatActivity() {

    private val getIdentities: GetIdentities by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        setContentView(listView)
        // Null when no account was passed, or when the extra is not an Identity; then no row is
        // checked.
        val current = intent.getSerializableExtra("gmail_unit_selected_google_identity") as? Identity

        lifecycleScope.launch {
            val result = getIdentities()
            // Anything other than a Success, or a Success without data, gives an empty list and no
            // error.
            val accounts = (result as? ExecutionResult.Success)?.data
                ?.filter { it.provider.equals("google", ignoreCase = true) }
                .orEmpty()
            listView.adapter = ArrayAdapter(
                this@SelectGMailAccount,
                android.R.layout.simple_list_item_single_choice,
                accounts.map { it.email.orEmpty() }
            )
            // Rows follow accounts one to one, so the index of the match is also the row to check.
            // A result of -1 (no match) checks nothing.
            val checked = accounts.indexOfFirst { it.identityId == current?.identityId }
            if (checked >= 0) listView.setItemChecked(checked, true)
            listView.setOnItemClickListener { _, _, position, _ ->
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("gmail_unit_selected_google_identity", accounts[position])
                )
                finish()
            }
        }
    }
}
