/*
 * Bundles the four feed use cases into one injectable holder.
 */
package com.evrinex.core.feed.interactor

class FeedInteractors(
    val getFeedFilterItems: GetFeedFilterItems,
    val getGeneralFeed: GetGeneralFeed,
    val getOwnFeed: GetOwnFeed,
    val getUsersFeed: GetUsersFeed,
)
