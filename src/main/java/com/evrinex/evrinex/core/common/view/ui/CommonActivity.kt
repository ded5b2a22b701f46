/*
 * Makes CommonActivity a second name for LegacyScreen, so both name one type.
 */
package com.evrinex.evrinex.core.common.view.ui

typealias CommonActivity = LegacyScreen
