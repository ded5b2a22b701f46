/*
 * Makes listener.ParticipantClickListener available in app.listener through a type alias.
 */
package app.listener

typealias ParticipantClickListener = listener.ParticipantClickListener
