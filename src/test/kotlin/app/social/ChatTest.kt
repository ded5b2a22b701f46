/*
 * Tests the conversations page and the messaging screen through Robolectric against a stub backend
 * built from the "social" seed. openConversation goes to the conversations page, checks Ben
 * Okafor's row with its preview, and opens that conversation, whose messages are stored under
 * conversation 31. The tests cover likes and sending, a message pushed by broadcast, a send the
 * server refuses, messages that fail to load, and a new conversation started through recipient
 * search. Each effect is checked both on screen and in the backend store through stored, items and
 * item. Each test builds its own backend, and tearDown closes it and stops Koin.
 */
package app.social

import android.content.Intent
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.support.TestApp
import app.support.tap
import com.evrinex.core.chat.model.Participant
import com.evrinex.data.chat.entity.FirebaseMessage
import com.evrinex.evrinex.soldaDor.view.FragmentConversations
import com.evrinex.evrinex.soldaDor.view.MessagingActivity
import com.evrinex.evrinex.soldaDor.view.RecipientSelectorScreen
import com.senegence.android.senedots.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppDriver
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val backend = Backend(TestApp.seed("social")).pointAppHere()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    private fun chats(app: AppDriver) = app.page()?.view?.findViewById<RecyclerView>(R.id.chats_list)

    private fun messages(app: AppDriver) = app.current.findViewById<RecyclerView>(R.id.messages_list)

    /** Whether the newest message, at the list's bottom, shows [text] once the list is scrolled there as a reader does. */
    private fun shownAtBottom(app: AppDriver, text: String) = messages(app).apply { scrollToPosition(0) }.rowShowing(text) != null

    /**
     * Reads the stored message items for a conversation as JSON objects. The send tests read
     * first() as the message just posted.
     */
    private fun stored(conversation: Int) = backend.items("api/conversations/$conversation/messages")!!.map { it.asJsonObject }

    private fun openConversation(): AppDriver {
        // Waits for the conversation list to show Ben Okafor's row. The row below must also show
        // "See you Monday" as its preview.
        val app = openPage(3).runUntil { it.page() is FragmentConversations && chats(it)?.rowShowing("Ben Okafor") != null }
        assertTrue(chats(app)!!.rowShowing("See you Monday") != null)
        tap(chats(app)!!.rowShowing("Ben Okafor")!!)
        // Finishes only once the messaging screen shows the older message, so the message list has
        // loaded.
        return app.runUntil { it.current is MessagingActivity && messages(it)?.rowShowing("Is the meeting on?") != null }
    }

    private fun send(app: AppDriver, text: String) {
        app.current.findViewById<EditText>(R.id.text_editor).setText(text)
        tap(app.current.findViewById(R.id.send_button))
    }

    @Test
    fun aConversationShowsItsMessagesAndTakesALikeAndANewMessage() {
        val app = openConversation()
        // Taps the like control inside the "See you Monday" row, which is stored as message 42.
        tap(messages(app).rowShowing("See you Monday")!!.findViewById(R.id.like))
        // Waits until the backend store records the like. The count must then be exactly 1.
        app.runUntil { stored(31).first { it.get("id").asInt == 42 }.get("isLiked").asBoolean }
        assertEquals(1, stored(31).first { it.get("id").asInt == 42 }.get("likesCount").asInt)

        send(app, "On my way")
        app.runUntil { shownAtBottom(it, "On my way") }
        // The sent message must be first among the stored messages.
        assertEquals("On my way", stored(31).first().get("body").asString)
        // The conversation's lastMessage must be updated to the new text too.
        assertEquals("On my way", backend.item("api/conversations/31")!!.getAsJsonObject("lastMessage").get("body").asString)
    }

    @Test
    fun aPushedMessageIsInsertedWhileTheConversationIsOpen() {
        val app = openConversation()
        // The sender is built as a Participant for Ben, with id 2.
        val ben = Participant(2, "/api/users/2", "Ben Okafor", null)
        // setPackage limits the broadcast to the app's package. The action and the extra key use
        // the same string.
        app.current.sendBroadcast(Intent("broadcast_event_chat_new_message").setPackage(app.current.packageName)
            .putExtra("broadcast_event_chat_new_message", FirebaseMessage("Ben Okafor", FirebaseMessage.MessageData(43, ben, "Bring the samples"))))
        // Message 43 exists only in the broadcast, not in the store, so it can appear only through
        // the push.
        app.runUntil { shownAtBottom(it, "Bring the samples") }
        assertTrue(messages(app).rowShowing("Bring the samples") != null)
    }

    @Test
    fun aMessageTheServerRefusesIsTold() {
        val app = openConversation()
        // Removing the conversation makes the send fail. The toast is reset so an earlier toast
        // cannot end the wait below.
        backend.remove("api/conversations/31")
        ShadowToast.reset()
        send(app, "Anyone there?")
        app.runUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aConversationWhoseMessagesFailToLoadStopsLoading() {
        // The messages are removed before the conversation is opened. The screen must then give
        // "Not found." and keep its message list shown.
        backend.store.remove("api/conversations/31/messages")
        val app = openPage(3).runUntil { it.page() is FragmentConversations && chats(it)?.rowShowing("Ben Okafor") != null }
        tap(chats(app)!!.rowShowing("Ben Okafor")!!)
        app.runUntil { it.current is MessagingActivity && ShadowToast.getLatestToast() != null }
        assertEquals("Not found.", ShadowToast.getTextOfLatestToast())
        assertTrue(messages(app).isShown)
    }

    @Test
    fun aTeammateFoundBySearchGetsANewConversation() {
        val app = openPage(3).runUntil { it.page() is FragmentConversations && chats(it)?.rowShowing("Ben Okafor") != null }
        tap(app.page()!!.requireView().findViewById(R.id.create_chat_button))
        val list = { a: AppDriver -> a.current.findViewById<RecyclerView>(R.id.participants_list) }
        // Waits for the recipient screen with Cleo Marsh listed before searching.
        app.runUntil { it.current is RecipientSelectorScreen && list(it)?.rowShowing("Cleo Marsh") != null }

        val search = app.current.findViewById<EditText>(R.id.search_bar)
        search.setText("cle")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait needs both Ben gone and Cleo present, so the list has been filtered, not merely
        // reloaded.
        app.runUntil { list(it).rowShowing("Ben Okafor") == null && list(it).rowShowing("Cleo Marsh") != null }
        // Checks the adapter, not the visible rows, so exactly one participant matches "cle".
        assertEquals(1, list(app).adapter!!.itemCount)

        tap(list(app).rowShowing("Cleo Marsh")!!)
        // On the recipient screen the send button confirms the selection and creates the
        // conversation.
        tap(app.current.findViewById(R.id.send_button))
        app.runUntil { it.current is MessagingActivity }
        // The new conversation is taken as the last stored one. Its participant ids must read 3
        // then 1.
        val created = backend.items("api/conversations")!!.map { it.asJsonObject }.last()
        assertEquals(listOf(3, 1), created.getAsJsonArray("participants").map { it.asJsonObject.get("id").asInt })
        // The messaging screen must open on the created conversation's id. The default of 0 fails
        // the check if the extra is absent.
        assertEquals(created.get("id").asInt, app.current.intent.getIntExtra("intent_extra_conversation_id", 0))

        send(app, "Hello Cleo")
        app.runUntil { shownAtBottom(it, "Hello Cleo") }
        assertEquals("Hello Cleo", stored(created.get("id").asInt).first().get("body").asString)
    }
}
