/*
 * Shows a full-size avatar and name from the AvatarArgs in the launching intent, and lets the
 * profile's owner replace the photo. Picking goes through MediaSelectorFragment, which calls back
 * into onUrisPicked or onPickerDismissed. A file that passes the size check goes to
 * ProfileViewModel for upload while a shimmer overlay covers the screen. State events then hide
 * the overlay and either show an error or set the activity result with the new avatar URL.
 */
package com.evrinex.evrinex.core.profile.presentation

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import binding.AvatarBinding
import app.events.ProfileEvent
import app.filepicker.FilePickerCallback
import app.util.FileTypeResolver
import util.getFileFromUri
import util.observeLiveData
import util.setShimmerVisible
import util.showFileSizeError
import profile.presentation.ProfileViewModel
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.evrinex.evrinex.core.common.view.ui.MediaSelectorFragment
import com.evrinex.evrinex.core.profile.model.AvatarArgs
import com.senegence.android.senedots.R
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AvatarScreen : BaseActivity(), FilePickerCallback {

    private val viewModel: ProfileViewModel by viewModel()
    private var binding: AvatarBinding? = null
    /**
     * Kept by loadAvatar so that returnResult prefers it over profile.avatar.
     */
    private var uploadedAvatarUrl: String? = null

    private val brandSecondaryColor: Int by lazy {
        configurationManager?.configuration?.config?.parameters?.colorSecondary?.value?.let { value ->
            Color.parseColor(value)
        } ?: ContextCompat.getColor(this, R.color.brand_secondary)
    }

    private val dbCleaner: DBCleaner by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AvatarBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // With no extra, args is null, so the name is empty and the change-photo button is not
        // made visible here.
        val args = intent.getParcelableExtra<AvatarArgs>("avatar_args_extra")

        binding?.apply {
            fullNameText.text = args?.fullName
            changePhotoFab.backgroundTintList =
                ColorStateList.valueOf(accentColor)
            if (args?.isMyProfile == true) {
                changePhotoFab.isVisible = true
                changePhotoFab.setOnClickListener { showMediaSelector() }
            }
            backButton.setOnClickListener { onBackPressed() }
            // Flips the back arrow horizontally when the system layout is right-to-left.
            backButton.scaleX = if (TranslationsUtil.isSystemRTL()) -1f else 1f
            Picasso.get()
                .load(args?.avatarUrl)
                .centerCrop()
                .fit()
                .into(avatarImage)
        }

        // Any other ProfileEvent type is ignored here.
        viewModel.getState().observeLiveData(this) { event ->
            when (event) {
                is ProfileEvent.Error -> onError(event.message)
                is ProfileEvent.GetMyProfile -> returnResult(event.profile)
                is ProfileEvent.UpdateAvatar -> loadAvatar(event.rwFile.url)
                else -> {}
            }
        }
    }

    override fun onUrisPicked(requestCode: Int, listUri: List<Uri>) {
        // Only the first picked URI is used; an empty list does nothing.
        listUri.firstOrNull()?.also { uri ->
            if (FileTypeResolver.checkFileSize(this, uri, 5) == 1) {
                // If the URI cannot be turned into a file, nothing is uploaded and the overlay
                // stays hidden.
                getFileFromUri(uri, this)?.also { file ->
                    val name = file.name
                    viewModel.updateAvatar(name, file, "image/*")
                    // The overlay stays up until onError, onPickerDismissed, or a GetMyProfile or
                    // UpdateAvatar event hides it.
                    binding?.disabledScreen?.isVisible = true
                    binding?.disabledScreen?.startShimmer()
                }
            } else if (FileTypeResolver.checkFileSize(this, uri, 5) == 0) {
                showFileSizeError(
                    this,
                    window.decorView,
                    5,
                    getString(R.string.error_uploaded_file_too_large)
                )
            }
        }
    }

    override fun onError(message: String?) {
        binding?.disabledScreen?.stopShimmer()
        binding?.disabledScreen?.isVisible = false
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onPickerDismissed() {
        binding?.disabledScreen?.stopShimmer()
        binding?.disabledScreen?.isVisible = false
    }

    private fun returnResult(profile: Profile) {
        binding?.disabledScreen?.setShimmerVisible(false)
        val intent = Intent().apply {
            // The reload can still read the profile cached before the upload.
            putExtra("avatar_url_extra", uploadedAvatarUrl ?: profile.avatar)
        }
        // This only sets the result; the activity stays open until the user goes back.
        setResult(RESULT_OK, intent)
    }

    private fun loadAvatar(url: String?) {
        uploadedAvatarUrl = url
        // The cached profile is cleared right after a successful upload event, before the result
        // and image are updated.
        dbCleaner.clearProfile()
        binding?.disabledScreen?.setShimmerVisible(false)
        // The result is set here as well, so the caller gets the new URL even if no GetMyProfile
        // event follows.
        setResult(RESULT_OK, Intent().apply { putExtra("avatar_url_extra", url) })
        Picasso.get()
            .load(url)
            .centerCrop()
            .fit()
            .into(binding?.avatarImage)
    }

    private fun showMediaSelector() {
        MediaSelectorFragment().also { fragment ->
            val bundle = Bundle().apply {
                putInt(
                    "media_selector_event_type",
                    111
                )
                putBoolean(
                    "media_selector_need_to_crop",
                    true
                )
            }
            // Arguments are attached before show so the fragment has them when it is created.
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "media_selector_fragment")
        }
    }
}
