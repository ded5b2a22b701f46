/*
 * Runs the profile-editing screen: a RecyclerView lists the profile fields, and the adapter's
 * screen events go to the view model, the date pickers or the media selector. The view model's
 * state flows back into the adapter's list or into error displays. onCreate must bind the views
 * and build the adapter before it starts loading and observing state, because every state handler
 * reads the adapter. The date pickers remember which field was tapped in pendingDateTarget and
 * read it back in onActivityResult. Picked images arrive through FilePickerCallback. The
 * disabledScreen overlay covers the screen during waits and is hidden again by any state, error or
 * picker dismissal.
 */
package com.evrinex.evrinex.core.profile.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.evrinex.core.common.customs.views.ActionConfirmationPopupView
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.common.view.ui.MediaSelectorFragment
import com.evrinex.evrinex.core.common.view.ui.ProfileDatePickerViewScreen
import com.evrinex.evrinex.core.common.view.ui.ProfileDateTimePickerViewScreen
import com.senegence.android.senedots.R
import app.binding.ActivityEditProfileBinding
import app.editprofile.EditProfileAdapter
import app.editprofile.ProfileHeaderHolder
import app.events.ProfileEvent
import app.events.ProfileField
import app.events.ScreenEvent
import app.filepicker.FilePickerCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.checkFileSize
import util.getFileFromUri
import util.observeState
import util.setOnSingleClickListener
import util.showFileSizeError
import profile.presentation.EditProfileViewModel

class EditProfileScreen : BaseActivity(), FilePickerCallback {
    private val backNavigationEnabled = true
    private val viewModel: EditProfileViewModel by viewModel()
    private var adapter: EditProfileAdapter? = null

    private val confirmationPopup: ActionConfirmationPopupView by lazy { ActionConfirmationPopupView(this) }
    private lateinit var binding: ActivityEditProfileBinding

    /**
     * Title of the field whose date or date-time picker is open. Both pickers share this one slot,
     * so a result is applied to whichever field was tapped last.
     */
    private var pendingDateTarget: String = ""
    private fun setupAdapter() {
        adapter = EditProfileAdapter { screenEvent ->
            when (screenEvent) {
                ScreenEvent.BackEvent -> onBackPressed()
                is ScreenEvent.SetToolbarEvent -> setupToolbar(screenEvent.toolbar, screenEvent.defaultArrow)
                is ScreenEvent.HandleSaveEvent -> {
                    // The view model decides whether the save goes ahead. When it returns true,
                    // the overlay blocks input until the next observed state hides it; when it
                    // returns false, the form stays usable.
                    val valid = viewModel.updateProfileFields(
                        screenEvent.firstName,
                        screenEvent.lastName,
                        screenEvent.isFieldsValid,
                        screenEvent.updatedAttributes
                    )
                    if (valid) {
                        binding.disabledScreen.visibility = View.VISIBLE
                    } else {
                        binding.disabledScreen.visibility = View.GONE
                    }
                }

                is ScreenEvent.MediaSelectorEvent -> showMediaSelector(screenEvent.eventTypeExtra)

                is ScreenEvent.DatePickerClick -> {
                    pendingDateTarget = screenEvent.title
                    val intent = Intent(this, ProfileDatePickerViewScreen::class.java)
                    // Request code 1002 is matched in onActivityResult to read the
                    // "profile_date_picker_extras" string.
                    startActivityForResult(intent, 1002)
                }

                is ScreenEvent.DateTimePickerClick -> {
                    pendingDateTarget = screenEvent.title
                    val intent = Intent(this, ProfileDateTimePickerViewScreen::class.java)
                    // Request code 1003 selects the date-time branch of onActivityResult.
                    startActivityForResult(intent, 1003)
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EditProfileScreen)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = this@EditProfileScreen.adapter
            isNestedScrollingEnabled = false
        }
    }

    private fun bindClickListeners() {
        binding.arrowBack.setOnSingleClickListener {
            finish()
        }
        binding.titleView.setTranslatedText(R.string.label_profile_settings_edit_profile, -1)
        // Users whose permissions don't allow managing the profile get no save button, so they
        // cannot submit.
        binding.saveButton.visibility = if (getUserPermissions().canManageProfile()) View.VISIBLE else View.GONE

        binding.saveButton.setOnSingleClickListener {
            // The keyboard is closed before the adapter submits the profile.
            hideKeyboard()
            adapter?.submitProfile()
        }
    }

    private fun showMediaSelector(i: Int) {
        // The overlay stays up while the selector is open; onPickerDismissed or a later state
        // hides it.
        binding.disabledScreen.visibility = View.VISIBLE
        val fragment = MediaSelectorFragment()
        val bundle = Bundle()
        bundle.putInt("media_selector_event_type", i)
        bundle.putBoolean("media_selector_need_to_crop", true)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "media_selector_fragment")
    }

    /**
     * Always true, because backNavigationEnabled is a constant.
     */
    override fun isScreenViewPending(): Boolean = backNavigationEnabled

    private fun updateProfile(profile: Profile?) {
        // Copies the adapter's list into a mutable ArrayList so entries can be replaced. With no
        // adapter, the list is empty and an empty list is submitted.
        val list = adapter?.currentList?.toCollection(ArrayList()) ?: ArrayList<ProfileField>()

        // Only the Header, FirstName, LastName and Email items receive the new profile, as copies.
        // Every other item, such as a custom attribute row, is kept unchanged.
        for ((index, item) in list.withIndex()) {
            (item as? ProfileField.Header)?.let { list[index] = it.copy(profile = profile) }
            (item as? ProfileField.FirstName)?.let { list[index] = it.copy(profile = profile) }
            (item as? ProfileField.LastName)?.let { list[index] = it.copy(profile = profile) }
            (item as? ProfileField.Email)?.let { list[index] = it.copy(profile = profile) }
        }
        adapter?.submitList(list)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
        setupAdapter()

        viewModel.loadMyProfile()

        // Every emitted state hides the overlay first, so a handler that needs it shown must set
        // it again.
        observeState(viewModel.state, this) { state ->
            binding.disabledScreen.visibility = View.GONE
            when (state) {
                is ProfileEvent.Idle -> {
                    // The size limit shown here is the same 5 that onUrisPicked passes to
                    // checkFileSize.
                    showFileSizeError(
                        this,
                        window.decorView,
                        5,
                        getString(R.string.error_uploaded_file_too_large)
                    )
                }

                is ProfileEvent.Error -> {
                    onError(state.message)
                }

                is ProfileEvent.ViolationsError -> {
                    val list = adapter?.currentList?.toCollection(ArrayList()) ?: ArrayList<ProfileField>()
                    // The view model gets a mutable copy of the current items together with the
                    // violations to map onto them.
                    viewModel.applyValidationErrors(state.error, list)
                }

                is ProfileEvent.InvalidData -> {
                    adapter?.showErrors(state.items)
                }

                is ProfileEvent.ProfileDataReceivedMessage -> {
                    // Sets result code 359 with the state's intent before updating the list, so
                    // the calling screen receives the saved data when this one closes.
                    setResult(359, state.intent)
                    updateProfile(state.profile)
                    confirmationPopup.showPopup(
                        binding.root,
                        R.drawable.ic_done_white_24dp,
                        accentColor,
                        state.message
                    )
                }

                is ProfileEvent.OpenAvatarScreen -> {
                    // The result code and data come straight from the state, not from this screen.
                    setResult(state.resultCode, state.data)
                }

                is ProfileEvent.UpdateEditProfileAdapter -> {
                    adapter?.submitList(state.currentList)
                }

                is ProfileEvent.GetMyProfile -> {
                    updateProfile(state.profile)
                }

                is ProfileEvent.CustomAttributes -> {
                    // An empty attribute list changes nothing, and the existing rows stay.
                    if (state.attributes.isNotEmpty()) {
                        binding.disabledScreen.visibility = View.GONE
                        val customAttrs = state.attributes.toCollection(ArrayList())
                        val currentList =
                            adapter?.currentList?.toCollection(ArrayList()) ?: ArrayList<ProfileField>()

                        // The view model builds the attribute rows from the attributes and a copy
                        // of the current list.
                        viewModel.buildAttributeItems(customAttrs, currentList)
                    }
                }

                else -> Unit
            }
        }
    }

    override fun onError(s: String?) {
        binding.disabledScreen.visibility = View.GONE
        // Refreshes the header after an error, then shows the message as a long toast.
        adapter?.refreshHeader()
        Toast.makeText(this, s, Toast.LENGTH_LONG).show()
    }

    override fun onPickerDismissed() {
        binding.disabledScreen.visibility = View.GONE
    }

    override fun onUrisPicked(requestCode: Int, listUri: List<Uri>) {
        // Only the first picked URI is used; an empty list returns without touching the header or
        // the view model.
        val uri = listUri.firstOrNull() ?: return
        val fileFromUri = getFileFromUri(uri, this)

        // 111: avatar picture request
        if (requestCode == 111) {
            // The header preview changes right away, before the size check below.
            adapter?.setHeaderImage(uri, ProfileHeaderHolder.ImageType.AVATAR)
        }

        // 222: cover picture request
        if (requestCode == 222) {
            adapter?.setHeaderImage(uri, ProfileHeaderHolder.ImageType.COVER)
        }

        // The size check and the file are passed to the view model together with the request code,
        // so the view model decides what happens to an oversized pick.
        val sizeResult = checkFileSize(this, uri, 5)
        viewModel.handlePickedImage(sizeResult, requestCode, fileFromUri)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing window focus, for example when a picker or dialog opens, closes the soft
        // keyboard.
        if (!hasFocus) hideKeyboard()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker, or a result without the extra, leaves the field unchanged.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            data?.getStringExtra("profile_date_picker_extras")?.let { date ->
                adapter?.updateDatePicker(date, pendingDateTarget)
            }
        }
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            data?.getStringExtra("profile_date_time_picker_extras")?.let { dateTime ->
                adapter?.updateDateTimePicker(dateTime, pendingDateTarget)
            }
        }
        // super is called last, so results with other request codes still reach the base activity.
        super.onActivityResult(requestCode, resultCode, data)
    }


}
