package picker

import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField

/**
 * Told by the report fields of a unit when the user wants to attach an image, a video or a file.
 */
interface MediaPickerCallback {
    fun onImageFieldRequested(imageField: ImageField)
    fun onVideoFieldRequested(videoField: VideoField)
    fun onFileFieldRequested(fileField: FileField)
}
