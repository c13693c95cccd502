package com.example.wallpaper

import android.app.WallpaperManager
import android.graphics.Canvas
import android.os.Bundle
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.databinding.mapper.CacheWorker

/**
 * The app's live wallpaper: draws the picture [CacheWorker] loaded (else the system's own wallpaper) and, while it
 * is shown, the wallpaper button's image at its right edge; a tap on that image runs the button's click listener.
 * Once set as the wallpaper (not a preview) it tells [CacheWorker] that the wallpaper was set.
 */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = ButtonEngine()

    inner class ButtonEngine : Engine() {

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            if (!isPreview) {
                CacheWorker.markWallpaperPending()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                draw()
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            draw()
        }

        override fun onCommand(action: String?, x: Int, y: Int, z: Int, extras: Bundle?, resultRequested: Boolean): Bundle? {
            val button = CacheWorker.callback
            if (action == WallpaperManager.COMMAND_TAP && button != null && button.visible && button.enabled &&
                button.computeRightBounds(this@LiveWallpaperService).contains(x, y)
            ) {
                button.clickListener?.onClick(null)
            }
            return null
        }

        private fun draw() {
            val holder = surfaceHolder ?: return
            val canvas: Canvas = holder.lockCanvas() ?: return
            try {
                val ctx = this@LiveWallpaperService
                val button = CacheWorker.callback
                val picture = button?.background ?: button?.loadDefaultDrawable(ctx)
                    ?: WallpaperManager.getInstance(ctx).builtInDrawable
                picture?.let {
                    if (it.bounds.isEmpty) it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                }
                if (button != null && button.visible) {
                    (button.foreground ?: button.image)?.let {
                        it.bounds = button.computeRightBounds(ctx)
                        it.draw(canvas)
                    }
                }
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
