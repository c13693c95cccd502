/*
 * Defines the contract for an ad loader that is attached to a native ad controller, exposes its ad
 * data, priority, attempt limit and timeout, starts loading and reports failures per event.
 */
package ads.session;

import app.ads.nativead.view.AdEvent;
import app.ads.nativead.view.NativeAdController;
import app.crypto2.Decryptor;
import app.request.state.AdData;

public interface AdLoader {
    NativeAdController getOwner();

    void close();

    AdData getAdData();

    int getPriority();

    int getMaxAttempts();

    void reportFailure(AdEvent adEvent, String error);

    int getTimeoutMillis();

    void load();


    void attach(NativeAdController controller);

    final class AdLoaderDefaults {

        /**
         * Forwards to the loader's own reportFailure, passing an empty message when bit 2 of the
         * error flags is set and the given message otherwise; for example, flags 2 send "" and
         * flags 1 send the message. A non-null last argument throws UnsupportedOperationException
         * before anything is reported.
         */
        public static void reportFailure(AdLoader loader, AdEvent adEvent, String adEvent1, int error, Object defaultError) {
            if (defaultError != null) {
                throw new UnsupportedOperationException(Decryptor.decrypt2(new byte[]{}, 70));
            }
            loader.reportFailure(adEvent, (error & 2) != 0 ? "" : adEvent1);
        }
    }
}
