/*
 * Lets code in package widgets name state.WidgetsUiState without importing it.
 */
package widgets

typealias WidgetsUiState = state.WidgetsUiState
