/*
 * Checks resource wiring without a backend. Every public field of StringIds must carry the id of a
 * string resource with the same entry name. Two generated bindings must resolve their views from
 * real inflated layouts. Koin is stopped after each test so a later test can start it again.
 */
package app.resources

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.binding.FragmentChatsBinding
import app.binding.TaskCardBinding
import com.senegence.android.senedots.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun everyPinnedIdNamesItsStringInTheAppResources() {
        val resources = context.resources
        // Java's fields gives the public fields. getInt(null) reads each one as a static int,
        // which is the pinned resource id.
        for (field in StringIds::class.java.fields) {
            val id = field.getInt(null)
            assertEquals(field.name, resources.getResourceEntryName(id))
            assertEquals("string", resources.getResourceTypeName(id))
        }
        // One spot check that a pinned id resolves to the expected visible text, beyond its name
        // and type.
        assertEquals("Crop", context.getString(StringIds.crop_image_menu_crop))
    }

    @Test
    fun bindingsFindTheirViewsInTheirLayouts() {
        // Inflates through a themed context so theme attributes used by the layouts resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))

        val chats = FragmentChatsBinding.inflate(inflater, null, false)
        // assertSame requires the binding's field to be the very view found by id in the inflated
        // root, not just a view of the same kind.
        assertSame(chats.root.findViewById(R.id.chats_list), chats.chatsList)
        // The toolbar is reached through the binding's own toolbar property, and its title view
        // must carry R.id.title.
        assertEquals(R.id.title, chats.toolbar.title.id)

        // Uses bind on a layout inflated by hand, the second way a binding is created, as opposed
        // to inflate above.
        val card = TaskCardBinding.bind(inflater.inflate(R.layout.task_card, null))
        assertEquals(R.id.lock_image, card.lockImage.id)
    }
}
