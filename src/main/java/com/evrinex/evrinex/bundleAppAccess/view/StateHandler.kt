/*
 * Maps each SignUpState emission onto AcceptRulesActivity's views. UserLoaded personalises the
 * title, Completed forwards to the activity's view model, and Error hides the disabled overlay and
 * shows the message in a toast. Any other state is ignored.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.view.View
import android.widget.Toast
import com.senegence.android.senedots.R
import app.binding.RulesAgreeActivityBinding
import viewmodel.SignUpState

class StateHandler(
    private val binding: RulesAgreeActivityBinding,
    private val activity: AcceptRulesActivity
) : (SignUpState) -> Unit {
    override fun invoke(state: SignUpState) {
        when (state) {
            is SignUpState.UserLoaded -> {
                // Uses fullName before firstName. When both are null, the early return leaves the
                // title unchanged.
                val userName = state.user.fullName ?: state.user.firstName ?: return
                val labelDearFirstNameText = activity.getTranslationsManagerOf().getTranslationValueByKey(R.string.label_dear_first_name)
                val firstNameText = activity.getString(R.string.placeholder_first_name)
                // Every occurrence of the resource placeholder text inside the translated greeting
                // is replaced with the user's name. If the translation lacks the placeholder, the
                // greeting is shown unchanged.
                binding.title.text = labelDearFirstNameText.replace(firstNameText, userName)
            }
            is SignUpState.Completed -> {
                activity.getViewModelOf().onCompleted()
            }
            is SignUpState.Error -> {
                binding.disabledScreen.visibility = View.GONE
                Toast.makeText(activity, state.message, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }
}
