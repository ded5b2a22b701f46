/*
 * The three actions a flag-reason row can send to its handler.
 */
package ui.adapters

sealed class ReasonEvent {
    object Submit : ReasonEvent()
    object Dismiss : ReasonEvent()
    object Skip : ReasonEvent()
}
