/*
 * Makes BaseViewHolder another name for bb.BaseViewHolder; both name one type.
 */
package base

typealias BaseViewHolder = bb.BaseViewHolder
