package app.resources

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringIdsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun everyPinnedIdNamesItsStringInTheAppResources() {
        val resources = context.resources
        for (field in StringIds::class.java.fields) {
            val id = field.getInt(null)
            assertEquals(field.name, resources.getResourceEntryName(id))
            assertEquals("string", resources.getResourceTypeName(id))
        }
        assertEquals("Crop", context.getString(StringIds.crop_image_menu_crop))
    }
}
