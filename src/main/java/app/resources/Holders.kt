/*
 * Gives the app's generated dimension class the shorter alias Dimen.
 */
package app.resources

import com.senegence.android.senedots.R

typealias Dimen = R.dimen
