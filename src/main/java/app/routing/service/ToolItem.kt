/*
 * Immutable row data for MenuAdapter; a null route disables clicks.
 */
package app.routing.service

data class ToolItem(
    val title: String,
    val subtitle: String,
    val iconRes: Int,
    val gravity: Int,
    val color: Int,
    val route: String?
)
