/*
 * Lets app.zennenix code refer to state.WidgetsUiState by its short name.
 */
package app.zennenix

typealias WidgetsUiState = state.WidgetsUiState
