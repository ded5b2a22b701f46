/*
 * Lets package widgetstate refer to state.WidgetsUiState by its short name.
 */
package widgetstate

typealias WidgetsUiState = state.WidgetsUiState
