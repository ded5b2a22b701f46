/*
 * Makes state.WidgetsUiState available in this package under the same name.
 */
package uistate

typealias WidgetsUiState = state.WidgetsUiState
