/*
 * Shows a contact screen as a vertical list of widgets, drawn by a WidgetAdapter and filled from
 * WidgetsViewModel2's uiState. Adapter callbacks send detail clicks to the navigation router,
 * email sends to the view model, and media requests to a MediaSelectorFragment dialog. As a
 * FilePickerCallback, the fragment passes picker results on to whichever callback the latest
 * media-option event stored in listener. The binding is kept across view recreation, so the list,
 * the state collector and the widget request are set up once per fragment instance.
 */
package com.evrinex.evrinex.core.contact.view.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentContactUsBinding
import app.filepicker.FilePickerCallback
import app.navigation2.NavigationRouter
import util.collectIn
import app.widget.ui.EmailWidgetEvent
import adapter.WidgetAdapter
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment2
import com.evrinex.evrinex.core.common.view.ui.MediaSelectorFragment
import com.senegence.android.senedots.R
import state.WidgetsUiState
import widget.viewmodel.WidgetsViewModel2
import attachment.EmailAttachment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
class FragmentContactUs : BaseScreenFragment2(R.layout.layout_fragment_contact_us), FilePickerCallback {

    override fun isScreenViewPending() = true

    private val navigator: NavigationRouter by inject()
    /**
     * Resolved on first navigation, once the activity exists; if no fragment has that id the value
     * is null, and the router receives that null as it is.
     */
    private val navController: NavController? by lazy {
        requireActivity().supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)
            ?.let { NavHostFragment.findNavController(it) }
    }
    private val contactViewModel: WidgetsViewModel2 by viewModel()

    private lateinit var binding: FragmentContactUsBinding
    /**
     * Holds the callback from the most recent MediaOptionClicked event; each new event overwrites
     * it, so picker results reach only the latest requester.
     */
    private var listener: FilePickerCallback? = null

    /**
     * Built with the fragment rather than the view, so the adapter and its submitted list live as
     * long as the kept binding.
     */
    private val adapter: WidgetAdapter = WidgetAdapter(
        onWidgetDetailsClick = { destination, bundle ->
            navigator.navigateToFragment(
                destination = destination,
                navController = navController,
                bundle = bundle
            )
        },
        cuEmailWidgetEvent = { event ->
            when (event) {
                is EmailWidgetEvent.SendEmailButtonClicked -> {
                    sendEmail(event.emailData, event.attachments, event.widget)
                }

                is EmailWidgetEvent.MediaOptionClicked ->
                    with(event.onMediaFileSelected) {
                        listener = this

                        showMediaSelector()
                    }

                is EmailWidgetEvent.ResetEmailSent -> {
                    updateEmailWidget(event.widget)
                }
            }
        })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Skipping setup when the binding already exists avoids inflating a second view, adding
        // another uiState collector and requesting the widgets again.
        if (!::binding.isInitialized) {
            binding = FragmentContactUsBinding.inflate(inflater, container, false)
            adapter.fullscreenContainer = requireActivity().findViewById(android.R.id.content)
            adapter.activity = requireActivity() as AppCompatActivity
            // With no base activity, the returned view has no layout manager, no adapter and no
            // collector, and no widgets are requested.
            baseActivity?.let {
                binding.run {
                    shimmerLayout.startShimmer()
                    titleText.setTextResource(R.string.title_navigation_contact, -1)
                    questionsText.setTextResource(R.string.title_do_you_have_any_questions_or_need_help, -1)
                    messageText.setTextResource(R.string.message_contact_us_on_the_following_service_channels, -1)
                    widgetsList.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                    widgetsList.adapter = adapter
                }
                contactViewModel.let {
                    // Every state stops the shimmer, but only Loaded hides the loading container
                    // and shows the list; LoadError keeps the placeholder visible, while Updated
                    // and Failure just resubmit the widgets.
                    it.uiState.collectIn(this) { state ->
                        when (state) {
                            is WidgetsUiState.Loaded -> {
                                binding.shimmerLayout.stopShimmer()
                                binding.loadingContainer.visibility = View.GONE
                                binding.widgetsList.visibility = View.VISIBLE

                                adapter.submitList(state.widgets)
                            }

                            is WidgetsUiState.LoadError -> {
                                binding.shimmerLayout.stopShimmer()
                            }

                            is WidgetsUiState.Updated -> {
                                adapter.submitList(state.widgets)
                                binding.shimmerLayout.stopShimmer()
                            }

                            is WidgetsUiState.Failure -> {
                                adapter.submitList(state.widgets)
                                binding.shimmerLayout.stopShimmer()
                            }
                        }
                    }

                    it.getContactUsWidgets()
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun sendEmail(emailData: EmailBody, attachments: List<EmailAttachment>, widget: Widget.CUEmailWidget) {
        // The keyboard is hidden only when a base activity exists; the email is submitted either
        // way.
        baseActivity?.apply {
            this.hideKeyboard()
        }

        contactViewModel.submitEmail(emailBody = emailData, attachments = attachments, widget = widget)
    }

    private fun showMediaSelector() {
        val dialog = MediaSelectorFragment()
        val bundle = Bundle()
        // The dialog gets its event type and crop flag from these arguments. It is shown on the
        // child fragment manager, so it is nested under this fragment.
        bundle.putInt("media_selector_event_type", 888)
        bundle.putBoolean("media_selector_need_to_crop", false)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "media_selector_fragment")
    }

    /**
     * Both picker callbacks do nothing until a media option has been clicked, because listener is
     * still null until then.
     */
    override fun onPickerDismissed() {
        listener?.onPickerDismissed()
    }

    override fun onUrisPicked(eventType: Int, listUri: List<Uri>) {
        listener?.onUrisPicked(eventType, listUri)
    }

    // Replaces the given email widget in the list with a copy whose sent flag is cleared
    private fun updateEmailWidget(widget: Widget.CUEmailWidget) {
        // indexOf compares with equals, so the event's widget must match an entry in the list; on
        // -1 the list is left as it is.
        val updatedWidgets = adapter.currentList
        val index = updatedWidgets.indexOf(widget)
        if (index != -1) {
            // currentList is read-only, so a mutable copy is edited and submitted as a new list
            // for the adapter to compare with the old one.
            updatedWidgets.toMutableList().apply {
                val updatedWidget = widget.copy(isAttachmentsUpdated = false)
                this[index] = updatedWidget
                adapter.submitList(this)
            }
        }
    }
}
