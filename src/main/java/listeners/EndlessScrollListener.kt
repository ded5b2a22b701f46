/*
 * Makes the pagination scroll listener available under the listeners package too.
 */
package listeners

typealias EndlessScrollListener = pagination.EndlessScrollListener
