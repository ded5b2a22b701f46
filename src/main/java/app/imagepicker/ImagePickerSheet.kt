/*
 * Runs a gallery pick in a bottom sheet and reports one Uri. The caller sets cropping, crop shape
 * and result listener through the chaining with-methods before showing the sheet. A tap on the
 * select row launches the system content picker, whose result comes back to pickImage. pickImage
 * dismisses when nothing was picked and otherwise hands the Uri to deliver. deliver either passes
 * the Uri straight on or, with cropping on, runs crop on the IO dispatcher and passes on the
 * cropped file's Uri, then dismisses the sheet.
 */
package app.imagepicker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.resources.StringIds
import app.resources.StyleIds
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import torvefen.ui.binding.MediaPickerBinding

/**
 * Sheet that lets the user pick an image and hands its Uri to the result listener. With cropping
 * on, the image is first cut to the centred square (and to the oval inside it for an oval crop
 * shape) and the Uri of that cropped copy, kept in the cache folder, is passed on instead.
 */
class ImagePickerSheet : BottomSheetDialogFragment() {

    enum class Source {
        GALLERY,
    }

    private var cropping = false
    private var source = Source.GALLERY
    private var cropShape = CropImageView.CropShape.RECTANGLE
    private var resultListener: ((Uri) -> Unit)? = null

    private lateinit var binding: MediaPickerBinding
    private val translations: TranslationsManager by inject()

    /**
     * Registered as a field initializer, since activity result launchers must be registered before
     * the fragment is started. A null Uri means the picker was closed without a choice.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) {
            dismiss()
        } else {
            deliver(uri)
        }
    }

    /**
     * Each with-method returns this same sheet, so calls can be chained before show.
     */
    fun withCropping(enabled: Boolean) = apply { cropping = enabled }

    fun withSource(source: Source) = apply { this.source = source }

    fun withCropShape(shape: CropImageView.CropShape) = apply { cropShape = shape }

    fun withResultListener(listener: (Uri) -> Unit) = apply { resultListener = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.TorveFenBottomSheetDialog_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MediaPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSelectImage.text = translations.getTranslatedValue(StringIds.title_select_image)
        binding.tvCancel.text = translations.getTranslatedValue(StringIds.button_cancel)
        // Only the gallery is offered as a source.
        binding.tvTakePhoto.visibility = View.GONE
        binding.tvSelectImage.setThrottledClickListener { pickImage.launch("image/*") }
        binding.tvCancel.setThrottledClickListener { dismiss() }
    }

    private fun deliver(uri: Uri) {
        if (!cropping) {
            resultListener?.invoke(uri)
            dismiss()
            return
        }
        // crop gets the application context taken here rather than calling requireContext later,
        // which throws once the fragment is detached.
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            // Decoding, drawing and the file write run on the IO dispatcher; the listener call and
            // dismiss run back on the lifecycle scope's main thread.
            val cropped = withContext(Dispatchers.IO) { crop(context, uri) }
            // An image that cannot be read is passed on as picked.
            resultListener?.invoke(cropped ?: uri)
            dismiss()
        }
    }

    /**
     * Returns null when the stream cannot be opened, the bounds are unknown or the full decode
     * fails.
     */
    private fun crop(context: android.content.Context, uri: Uri): Uri? {
        // This first pass reads only the image size, so no pixels are allocated.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        // Decodes at most about twice MAX_SIZE on the shorter side.
        var sample = 1
        // For a shorter side of 4000, 4000 / 2 = 2000 ≥ 1024 gives sample 2, and then 4000 / 4 =
        // 1000 stops the loop, so about 2000 pixels are decoded. A shorter side of 1500 keeps
        // sample 1.
        while (minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) sample *= 2
        val source = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null

        // For a 2000 × 3000 decode, side is 2000, left is 0, top is 500 and size is 1024, so the
        // centred 2000 square is scaled down to 1024.
        val side = minOf(source.width, source.height)
        val size = minOf(side, MAX_SIZE)
        val left = (source.width - side) / 2
        val top = (source.height - side) / 2
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val target = RectF(0f, 0f, size.toFloat(), size.toFloat())
        // The opaque oval is drawn first, and SRC_IN then keeps bitmap pixels only where the oval
        // is. This leaves the corners transparent, which ARGB_8888 and PNG preserve.
        if (cropShape == CropImageView.CropShape.OVAL) {
            canvas.drawOval(target, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        canvas.drawBitmap(source, Rect(left, top, left + side, top + side), target, paint)
        // Each bitmap is recycled once used: the source after drawing, the result after
        // compressing.
        source.recycle()

        // Kept in a folder of its own, apart from the copies made of picked files.
        val folder = File(context.cacheDir, "cropped").apply { mkdirs() }
        val file = File(folder, "cropped_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { result.compress(Bitmap.CompressFormat.PNG, 100, it) }
        result.recycle()
        return Uri.fromFile(file)
    }

    private companion object {
        const val MAX_SIZE = 1024
    }
}
