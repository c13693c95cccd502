/*
 * Receives the media events of a video express ad and logs each one with its slot id. Only errors
 * go further, to the slot through reportError. onADLoaded attaches this listener only to ads whose
 * pattern type is 2.
 */
package ad.nativeexpress;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.s.j.StringDecoder;

import app.util2.LogUtils;
import app.crypto2.Decryptor;

/**
 * description: 视频播放监听
 */
public class VideoStateListener implements NativeExpressMediaListener {

    /**
     * Used only to reach the slot of the request that created it.
     */
    public final NativeExpressAdListener listener;

    public VideoStateListener(NativeExpressAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        String msg = Decryptor.decrypt(new byte[]{}, 80) + listener.slot.getSlotId();
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 16), msg);
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        String msg = Decryptor.decrypt(new byte[]{}, 121) + listener.slot.getSlotId();
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 34), msg);
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The error is reported to the slot before it is logged, with the numeric code turned into
        // a string.
        listener.slot.reportError(adError.getErrorCode() + "", adError.getErrorMsg());
        // The log message joins the slot id, the error message and the error code.
        String msg = StringDecoder.decode(new byte[]{}, 171) + listener.slot.getSlotId()
                + StringDecoder.decode(new byte[]{}, 219) + adError.getErrorMsg()
                + StringDecoder.decode(new byte[]{}, 224) + adError.getErrorCode();
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 25), msg);
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        // This method and the other event methods below only log, with no effect on the slot.
        String msg = StringDecoder.decode(new byte[]{}, 40) + listener.slot.getSlotId();
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 57), msg);
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        String msg = Decryptor.decrypt(new byte[]{}, 180) + listener.slot.getSlotId();
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 135), msg);
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        String msg = Decryptor.decrypt(new byte[]{}, 29) + listener.slot.getSlotId();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 166), msg);
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        String msg = StringDecoder.decode(new byte[]{}, 161) + listener.slot.getSlotId();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 33), msg);
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        String msg = Decryptor.decrypt(new byte[]{}, 217) + listener.slot.getSlotId();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 32), msg);
    }

    /**
     * The long parameter passed with the ready event is not used.
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        String msg = Decryptor.decrypt(new byte[]{}, 210) + listener.slot.getSlotId();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 41), msg);
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        String msg = StringDecoder.decode(new byte[]{}, 89) + listener.slot.getSlotId();
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 133), msg);
    }
}
