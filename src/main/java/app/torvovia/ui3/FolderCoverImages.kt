/*
 * Turns images loaded from URLs into folder covers and masked thumbnails for ImageViews.
 * loadPlaceholderDrawables must run first: it builds the keyed drawable map that each load
 * function takes. The load functions use the map's entries as the loader's target size, as the
 * alpha mask and, for thumbnails, as the placeholder. When a load succeeds, the callback takes the
 * bitmap the loader put in the view, clips it to the mask shape with SRC_IN compositing and sets
 * the result back. Folder covers are then framed, rounded and paired with a notch tinted from the
 * image's dominant color.
 */
package app.torvovia.ui3

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.senegence.android.senedots.R

import extensions.asBitmap
import extensions.dominantColor
import extensions.dpToPx
import extensions.manipulateColor
import imageloader.ImageLoadCallback

object FolderCoverImages {

    /**
     * Frames the masked cover on a canvas 8 px wider and 4 px taller than bmp, and draws bmp
     * cropped by 2 px on each side at (6, 2). For a 100x80 bmp, the 96x80 crop covers x 6 to 102
     * on a 108x84 canvas. That leaves a 6 px colored band at left and right and a 2 px band at top
     * and bottom, and the corners are then rounded by 7.5 dp.
     */
    private fun buildFramedDrawable(
        resources: Resources,
        bmp: Bitmap,
    ): Drawable {
        val bitmapWithBorder =
            Bitmap.createBitmap(bmp.width + 8, bmp.height + 4, bmp.config)
        val canvas = Canvas(bitmapWithBorder)
        // base fill
        canvas.drawColor(Color.BLACK)
        // border color taken from the image
        canvas.drawColor(dominantColor(bmp).manipulateColor(0.95f))
        // body
        canvas.drawBitmap(
            Bitmap.createBitmap(
                bmp, 2, 0, bmp.width - 4, bmp.height
            ), 6f, 2f, null
        )

        val folder = RoundedBitmapDrawableFactory.create(resources, bitmapWithBorder)
        folder.cornerRadius = (7.5f).dpToPx()
        return folder
    }

    /**
     * Shrinks the mask by 4 px in each dimension and scales both the mask and the bitmap to that
     * size, matching the size loadFolderCover asks the loader for. A 120x90 mask gives a 116x86
     * result.
     */
    private fun scaleAndMaskBitmap(bitmap: Bitmap, shape: Drawable?): Bitmap {
        val mask = shape.asBitmap()
        val maskHeight = mask?.height?.minus(4) ?: 0
        val maskWidth = mask?.width?.minus(4) ?: 0
        val scaledMask = Bitmap.createScaledBitmap(
            mask, maskWidth, maskHeight, true
        )
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap, maskWidth, maskHeight, true
        )
        val output = Bitmap.createBitmap(
            scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // Set alpha mask
        paint.color = Color.BLACK
        // The mask must be drawn first, because SRC_IN then keeps the bitmap's pixels weighted by
        // this layer's alpha, so pixels outside the mask shape come out transparent.
        canvas.drawBitmap(scaledMask, 0f, 0f, paint)

        // Set mode to SRC_IN
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Draw the bitmap
        canvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
        return output
    }

    /**
     * Uses the same SRC_IN masking as scaleAndMaskBitmap, but the bitmap is scaled to the mask's
     * full size and the mask is drawn unscaled, so the thumbnail keeps the placeholder icon's
     * exact dimensions and shape.
     */
    private fun scaleAndMaskWithDrawable(bitmap: Bitmap, shape: Drawable?): Bitmap {
        val mask = shape.asBitmap()
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap, mask?.width ?: 0, mask?.height ?: 0, true
        )
        val output = Bitmap.createBitmap(
            scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // Set alpha mask
        paint.color = Color.BLACK
        canvas.drawBitmap(mask, 0f, 0f, paint)

        // Set mode to SRC_IN
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Draw the bitmap
        canvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
        return output
    }

    /**
     * The load functions read these keys, so the names must stay in step. A drawable that fails to
     * load is left out.
     */
    fun loadPlaceholderDrawables(context: Context): HashMap<String, Drawable> {
        // add drawables to store
        val drawables = HashMap<String, Drawable>()
        // notch
        val notch =
            ContextCompat.getDrawable(context, R.drawable.dl_folder_notch)?.mutate()
        // mutate gives the notch its own state, so tinting it does not change other drawables
        // loaded from this resource.
        notch?.let { drawables["folder_default_1"] = it }
        // background
        val background =
            ContextCompat.getDrawable(context, R.drawable.dl_folder_background)
        background?.let { drawables["folder_default_2"] = it }
        // docs
        val webDoc =
            ContextCompat.getDrawable(context, R.drawable.ic_file_webdoc_1)
        webDoc?.let { drawables["ic_file_webdoc_1"] = it }
        // video
        val video =
            ContextCompat.getDrawable(context, R.drawable.ic_video_default)
        video?.let { drawables["ic_video_default"] = it }
        // folder placeholder
        val surface =
            ContextCompat.getDrawable(context, R.drawable.dl_folder_placeholder)
        surface?.let { drawables["dl_folder_placeholder"] = it }
        // image background
        val pdfBackground = ColorDrawable(ContextCompat.getColor(context, R.color.n100))
        // This entry is built directly rather than looked up, so it is always present in the map.
        drawables["type_image_background"] = pdfBackground

        return drawables
    }

    fun loadFolderCover(
        url: String,
        coverView: ImageView,
        notchImage: ImageView,
        resources: HashMap<String, Drawable>,
    ) {
        // Requests the image 4 px smaller than the folder background in each dimension, the same
        // size that scaleAndMaskBitmap later scales to.
        val shape = resources["folder_default_2"].asBitmap()
        val maskHeight = shape?.height?.minus(4) ?: 0
        val maskWidth = shape?.width?.minus(4) ?: 0
        loadResizedImageWithCallback(url,
            coverView,
            maskWidth,
            maskHeight,
            object : ImageLoadCallback {
                override fun onSuccess() {
                    // Reads the loaded bitmap back from the view, where the loader has just placed
                    // it. The cast assumes the view's drawable is a BitmapDrawable at this point.
                    val img = (coverView.drawable as BitmapDrawable).bitmap ?: return
                    val maskedBitmap = scaleAndMaskBitmap(img, resources["folder_default_2"])
                    val folder: Drawable = buildFramedDrawable(coverView.resources, maskedBitmap)
                    // Tinting goes through a new instance made from the constant state rather than
                    // through the map's own entry, which later covers reuse.
                    val notch = resources["folder_default_1"]?.constantState?.newDrawable()
                    // The notch uses factor 0.9f while the frame border uses 0.95f, and both start
                    // from the masked image's dominant color.
                    val notchColor = dominantColor(maskedBitmap).manipulateColor(0.9f)
                    coverView.setImageDrawable(folder)
                    if (notch != null) {
                        val filledNotch = DrawableCompat.wrap(notch)
                        filledNotch.setTint(notchColor)
                        notchImage.setImageBitmap(filledNotch.asBitmap())
                    } else {
                        // This is reached only when notch is null, so it clears whatever image
                        // notchImage held.
                        notchImage.setImageDrawable(notch)
                    }
                }

                override fun onError(e: Exception) {
                }
            })
    }

    fun loadVideoThumbnail(url: String, coverView: ImageView, resources: HashMap<String, Drawable>) {
        // The placeholder icon sets both the requested size and the mask shape. Without it, the
        // method returns before anything is loaded.
        val videoThumbnail = resources["ic_video_default"].asBitmap()
        val thumbnailHeight = videoThumbnail?.height ?: 0
        val thumbnailWidth = videoThumbnail?.width ?: 0
        val placeholderImg = resources["ic_video_default"] ?: return
        loadResizedImageWithCallback(url,
            coverView,
            thumbnailWidth,
            thumbnailHeight,
            placeholderImg,
            object : ImageLoadCallback {
                override fun onSuccess() {
                    // The background is cleared on both success and failure.
                    coverView.background = null
                    val img = (coverView.drawable as BitmapDrawable).bitmap ?: return
                    val iMask = scaleAndMaskWithDrawable(img, resources["ic_video_default"])
                    coverView.setImageDrawable(iMask.let {
                        iMask.let { mBitmap ->
                            BitmapDrawable(coverView.context.resources, mBitmap)
                        }
                    })
                }

                override fun onError(e: Exception) {
                    coverView.background = null
                }
            })
    }

    fun loadWebDocThumbnail(
        url: String,
        coverView: ImageView,
        resources: HashMap<String, Drawable>,
    ) {
        val webDoc = resources["ic_file_webdoc_1"].asBitmap()
        val docHeight = webDoc?.height ?: 0
        val docWidth = webDoc?.width ?: 0
        val placeholderImg = resources["ic_file_webdoc_1"] ?: return
        loadResizedImageWithCallback(url,
            coverView,
            docWidth,
            docHeight,
            placeholderImg,
            object : ImageLoadCallback {
                override fun onSuccess() {
                    val img = (coverView.drawable as BitmapDrawable).bitmap ?: return
                    val webDocMask = scaleAndMaskWithDrawable(img, resources["ic_file_webdoc_1"])
                    // The let calls only pass the masked bitmap through, and it is wrapped in a
                    // BitmapDrawable bound to the view's resources.
                    coverView.setImageDrawable(webDocMask.let {
                        webDocMask.let { mBitmap ->
                            BitmapDrawable(coverView.context.resources, mBitmap)
                        }
                    })
                    // Unlike the video path, the background is cleared after the new drawable is
                    // set.
                    coverView.background = null
                }

                override fun onError(e: Exception) {
                    coverView.background = null
                }
            })
    }
}
