/*
 * Declares a listener that can be closed and that decides, returning a boolean, whether to
 * dispatch a load request with its overlay and connection logger.
 */
package ad.render.banner;

import app.ads.nativead.view.ViewOverlay;
import app.ordinals.third.ConnectionStateLogger;
import app.request.state.LoadRequest;

public interface DispatchListener {
    void close();

    boolean dispatch(
    LoadRequest loadRequest,
    ViewOverlay viewOverlay,
    ConnectionStateLogger connectionStateLogger);
}
