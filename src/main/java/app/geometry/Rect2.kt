package app.geometry

/** Insets of a screen's edges in pixels: left, top, right and bottom. */
data class Rect2(val left: Float, val top: Float, val right: Float, val bottom: Float)
