/*
 * Lists the events a notification row can raise: clicks, deletes and mark-as-read carry the
 * adapter position, a swipe carries its NCenterVH, and Empty carries nothing.
 */
package app.ncenter

import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

sealed class NCenterListAction {
    data class NotificationClicked(val position: Int): NCenterListAction()
    data class DeleteSingleItemClicked(val position: Int): NCenterListAction()
    data class DeleteMultipleClicked(val position: Int): NCenterListAction()
    data class MarkAsReadClicked(val position: Int): NCenterListAction()
    data class ItemSwiped(val viewHolder: NCenterVH): NCenterListAction()
    object Empty: NCenterListAction()
}
