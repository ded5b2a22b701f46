/*
 * Nine constants; their ordinals run from 0 to 8 in declaration order.
 */
package com.evrinex.core.analytics.model

enum class InteractionParam {
    EVENT_ACTION,
    EVENT_CATEGORY,
    EVENT_LABEL,
    FOLDER_NAME,
    BADGE_NAME,
    ITEM_TITLE,
    LINK_URL,
    TAB_NAME,
    TIMESTAMP
}
