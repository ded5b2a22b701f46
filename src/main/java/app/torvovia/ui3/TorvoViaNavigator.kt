/*
 * Opens a library item in the screen class given as destination, using an explicit Intent. The
 * file, PDF and folder screens get the item's id as a string, and the folder screen also gets its
 * name. The IRallydoc screen gets the whole item. Parent id and name are attached every time and
 * may be null.
 */
package app.torvovia.ui3

import android.content.Context
import android.content.Intent

import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen

/**
 *  Helper class to navigate to d-library items based on files type.
 */
class TorvoViaNavigator(
    private val context: Context,
    private val parentId: String?,
    private val parentName: String?,
) {

    fun navigateToItem(dlItem: TorvoViaItem, destination: Class<*>) {
        val intent = Intent(context, destination)
        // A destination not listed here gets no item extras and no FLAG_ACTIVITY_NEW_TASK, only
        // the parent extras.
        when (destination) {
            ViewPDFFileScreen::class.java -> {
                intent.putExtra("dl_file_id_extra", dlItem.id.toString())
                // Assigning flags and adding them have the same effect here, since the new Intent
                // starts with none.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            ViewFileScreen::class.java -> {
                intent.putExtra("dl_file_id_extra", dlItem.id.toString())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            ViewFolderScreen::class.java -> {
                intent.putExtra("dl_file_id_extra", dlItem.id.toString())
                intent.putExtra("selected_folder_TITLE", dlItem.name)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            ViewIRallydocScreen::class.java -> {
                intent.putExtra("view_item_data_extra", dlItem)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        intent.putExtra("folder_navigation_parent_id_extra", parentId)
        intent.putExtra("folder_navigation_parent_name_extra", parentName)
        context.startActivity(intent)
    }
}
