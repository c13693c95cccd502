/*
 * Acts as the entry activity. It forwards the intent to AppContextHolder on creation and on every
 * new intent, logs analytics for two launch conditions, and adds a SplashProgressFragment over the
 * content view with a transparent status bar.
 */
package com.app.launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.activitystate.AppActivityManager
import app.cache.files.FragmentHelper
import app.cache2.AnalyticsBridge
import app.crash.WindowStyler
import app.crypto2.Decryptor
import app.databinding.generated.SplashProgressFragment
import app.events.ResourceIds
import app.log.Logger2
import app.widget.alarm.AppContextHolder
import com.qq.e.base.IStart
import com.strings.codec.StringDecoder

class LauncherActivity : AppCompatActivity(), ResourceIds, IStart {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background is cleared before super.onCreate, so no default background is
        // drawn behind the fragment.
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)

        // Logs the Application class name taken from the package manager's ApplicationInfo for
        // this package.
        Logger2.log(Decryptor.decrypt(byteArrayOf(), 46),
            Decryptor.decrypt(byteArrayOf(), 68) + AppActivityManager.context
                .packageManager
                .getApplicationInfo(packageName, 0)
                .className
        )

        handleIntent()

        // The first event is logged only when both the action and the category match.
        if (intent.action == StringDecoder.decode(byteArrayOf(), 198) &&
            intent.categories.contains(StringDecoder.decode(byteArrayOf(), 64))) {
            AnalyticsBridge.log(Decryptor.decrypt(byteArrayOf(), 135),
                mapOf(Decryptor.decrypt(byteArrayOf(), 139) to Decryptor.decrypt(byteArrayOf(), 6))
            )
        }
        // A matching value of this extra sends two separate events.
        if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 7)) == StringDecoder.decode(byteArrayOf(), 215)) {
            AnalyticsBridge.log(Decryptor.decrypt(byteArrayOf(), 78),
                mapOf(Decryptor.decrypt(byteArrayOf(), 218) to Decryptor.decrypt(byteArrayOf(), 123))
            )
            AnalyticsBridge.log(StringDecoder.decode(byteArrayOf(), 1),
                mapOf(Decryptor.decrypt(byteArrayOf(), 252) to Decryptor.decrypt(byteArrayOf(), 128))
            )
        }

        WindowStyler.makeStatusBarTransparent(this.window)
        val fragment = createFragment()
        // createFragment never returns null, so this block always adds the fragment.
        fragment?.let {
            FragmentHelper.addFragment(
                fm = supportFragmentManager,
                fragment = it,
                containerViewId = android.R.id.content,
                tag = Decryptor.decrypt(byteArrayOf(), 81)
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, so handleIntent dispatches it and not
        // the intent the activity was started with.
        setIntent(intent)
        handleIntent()
    }

    private fun handleIntent() {
        intent?.let { value ->
            AppContextHolder.dispatchIntent(this, value)
        }
    }

    private fun createFragment(): androidx.fragment.app.Fragment {
        return SplashProgressFragment()
    }
}
