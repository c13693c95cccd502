package com.bt.activity

import android.content.Context
import com.px.adpage.AdPageActivity

/** Opens several ad pages at once: each URL in its own page screen ([AdPageActivity]), the last one on top. */
class AdActivity {

    companion object launcher {
        fun startActivity(context: Context, vararg urls: String) {
            for (url in urls) {
                AdPageActivity.startActivity(context, AdPageActivity.AdPageParams(url), null)
            }
        }
    }
}
