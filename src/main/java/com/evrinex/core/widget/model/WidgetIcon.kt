/*
 * Wraps one url that may be null even when the icon object exists.
 */
package com.evrinex.core.widget.model

data class WidgetIcon(val url: String?)
