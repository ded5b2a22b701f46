/*
 * Alias making widget.viewmodel.WidgetsViewModel usable from this package without a separate
 * class.
 */
package viewmodel

typealias WidgetsViewModel = widget.viewmodel.WidgetsViewModel
