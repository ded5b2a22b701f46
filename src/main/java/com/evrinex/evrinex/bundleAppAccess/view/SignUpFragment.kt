/*
 * Shows a sign-up form as rows in a RecyclerView and drives it from the view model's state stream.
 * The adapter's sign-up callback sends the rows it holds to the view model, and its back callback
 * leaves the screen. Each state that arrives then fills the list, toggles the blocking overlay,
 * shows a toast or moves on to email confirmation. viewModel.start() is called last, after the
 * adapter and the observer are in place.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.evrinex.bundleAppAccess.adapter.SignUpAdapter
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.senegence.android.senedots.R
import app.binding.SignUpBinding
import app.core.navigateIfNotCurrent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.access.viewmodel.SignUpViewModel2
import app.signup.state.SignUpState
import util.observeInFragment

class SignUpFragment : BaseScreenFragment(R.layout.fragment_sign_up) {

    private val viewModel by viewModel<SignUpViewModel2>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view already inflated from R.layout.fragment_sign_up, which is passed to
        // the base constructor.
        val signUpBinding = SignUpBinding.bind(view)
        val signUpAdapter = SignUpAdapter(childFragmentManager).apply {
            setOnSignUpClickCallback {
                // Passes the adapter's currentList, the rows it holds when the button is tapped,
                // so the view model validates exactly what the list shows.
                viewModel.signUp(currentList)
            }
            setOnBackClickCallback {
                findNavController().navigateUp()
            }
        }
        signUpBinding.signUpRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = signUpAdapter
            // A changed row is bound again in place: a row replaced while its field has focus
            // would take the focus back and clear the error that just arrived.
            itemAnimator = null
        }

        viewModel.state.observeInFragment(viewLifecycleOwner) { state ->
            when (state) {

                is SignUpState.ConfigFetched -> {
                    // toList() gives the adapter a new list instance, separate from state.items.
                    signUpAdapter.submitList(state.items.toList())
                }

                is SignUpState.SignUpCompleted -> {
                    findNavController().navigateIfNotCurrent(R.id.action_sign_up_fragment_to_email_confirmation_fragment)
                }

                // The overlay blocks input while a request is in progress
                is SignUpState.Idle -> {
                    signUpBinding.disabledScreen.visibility = View.VISIBLE
                }

                is SignUpState.InvalidData -> {
                    // The overlay is hidden here so the user can correct the fields that failed
                    // validation.
                    signUpBinding.disabledScreen.visibility = View.GONE
                    // Unlike ConfigFetched, the items are submitted as they are, so the rows come
                    // back carrying their error state.
                    signUpAdapter.submitList(state.items)
                }

                is SignUpState.Error -> {
                    // On an error the list is left untouched, so the values already entered stay
                    // in place behind the toast.
                    signUpBinding.disabledScreen.visibility = View.GONE
                    showToast(state.message)
                }

            }
        }

        viewModel.start()
    }
}
