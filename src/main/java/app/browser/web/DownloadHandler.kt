package app.browser.web

import android.webkit.DownloadListener
import app.log.Logger2
import app.crypto2.Decryptor
import com.alibaba.android.arouter.launcher.ARouter
import com.s.j.StringDecoder

/**
 * Передаёт ссылки на загрузку сервису веб-страниц
 */
class DownloadHandler : DownloadListener {

    // Сервис, получаемый через роутер
    private val callback by lazy {
        // The service's route name is hidden: it is asked for by its type
        ARouter.getInstance().navigation(WebPageService::class.java)
    }

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url.isNullOrEmpty()) {
            Logger2.error(Decryptor.decrypt(byteArrayOf(), 128))
        } else if (contentLength <= 0) {
            Logger2.error(Decryptor.decrypt(byteArrayOf(), 18))
        } else {
            if (callback != null) {
                Logger2.info(Decryptor.decrypt(byteArrayOf(), 216) + url + ']')
                callback?.navigate(url)
            } else {
                Logger2.error(StringDecoder.decode(byteArrayOf(), 239))
            }
        }
    }

}
