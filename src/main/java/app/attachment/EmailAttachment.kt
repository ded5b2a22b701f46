/*
 * Makes attachment.EmailAttachment usable in this package under the same name.
 */
package app.attachment

typealias EmailAttachment = attachment.EmailAttachment
