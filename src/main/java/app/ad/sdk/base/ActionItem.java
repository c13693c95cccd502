/*
 * Wraps one ad slot id and the single AdSlot2 attached to it: the constructor registers the
 * wrapper with AdManager2, load() asks AdManager2 for a status and may fall back to an AdManager
 * item looked up by a key built from the layout, and the show methods push the layout onto the
 * attached slot before handing it to AdManager. The instance, listener and the rendered, closed,
 * destroyed and loading flags are shared by every method. Layout should be set before load()
 * because the lookup key uses it, and setListener before load() so the load callbacks reach a
 * listener.
 */
package app.ad.sdk.base;

import com.wellevio.NativeBridge;
import com.text.codec.StringDecoder;

import ad.base.AdManager;
import ad.base.AdManager2;
import ad.base.AdSlot2;
import ad.base.AdView;
import ad.base.ReportData;
import app.ad.nativead.view.AdInfo3;
import app.crypto2.Decryptor;
import app.util2.LogUtils;

public class ActionItem implements AdView {
    public String adId = "";
    private int posX, posY;
    private int width, height;
    private int zOrder;
    private AdSlot2 instance = null;
    private AdListener listener = null;
    /**
     * Stays -1 until load() stores the AdManager2.loadAD result; load() maps -1 to -5 to their own
     * error reports.
     */
    private int loadStatus = -1;
    /**
     * Set only when a show call passes its checks; closeAd does nothing until it is true.
     */
    private boolean rendered = false;
    private boolean closed = false;
    /**
     * Set only by cancel; it blocks both show methods but not load or the notify methods.
     */
    private boolean destroyed = false;
    /**
     * Set on the first handleLoaded call and never cleared, so every later call returns at once.
     */
    private boolean loading = false;
    
    public interface AdListener {
        void onLoaded();
        
        void onError(final ReportData errorInfo);

        void onClose();
        
        void onShow();

        void onClick();

        void onRewarded();

        void onReady();

        void onLoadFinished(boolean ready);
    
        void onFailed(final ReportData errorInfo);
    }
    
    private ActionItem(){
    }
    
    /**
     * Registration here is undone only by release, which destroy and notifyClose call.
     */
    private ActionItem(String adId) {
        this.adId = adId;
        AdManager2.getInstance().addRender(this);
    }
    
    public static ActionItem create(String adId) {
        return new ActionItem(adId);
    }
    
    public void destroy(){
        release();
    }
    
    /**
     * Keeps the first ad: a second one arriving while a slot is attached is ignored. Unlike
     * handleLoaded, this never fires onLoadFinished.
     */
    public void onAdLoaded(AdSlot2 ad){
        if (instance == null && ad!=null) {
            attachInstance(ad);
            if (null != listener) {
                listener.onLoaded();
            }
        }
    }
    
    /**
     * The slot's attached flag is set back to 0 before the reference is dropped. With the listener
     * nulled, later notify calls do nothing; rendered and closed keep their values.
     */
    public void release(){
        AdManager2.getInstance().removeRender(this);
        if(null != instance){
            instance.setAttached(0);
        }
        instance = null;
        listener = null;
    }
    
    /**
     * Unlike setPosition, this also sets zOrder, which is part of the lookup key built in load().
     */
    public void setLayout(final int x, final int y, final int width, final int height, final int zOrder) {
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
        this.zOrder = zOrder;
    }
    
    public void notifyError(ReportData errorInfo) {
        if (listener != null) {
            listener.onError(errorInfo);
        }
    }

    public String getKey(){
        return NativeBridge.fqLDMm(adId);
    }
    
    public boolean isRendered() {
        return rendered;
    }
    
    /**
     * Uses the same status test that the show methods reject on, so true here means a show call
     * passes that check.
     */
    public boolean isReady(){
        return null != instance && instance.getStatus() < AdSlot2.STATUS_LIMIT;
    }
    
    public AdInfo3 getAdInfo() {
        return AdManager.getSharedInstance().getAdWrapper(instance);
    }
    
    /**
     * Checks run in order: destroyed, then a missing or unusable slot, then a null listener. The
     * slot is handed to AdManager with this argument, not with the stored listener field.
     */
    public void showAd(final AdListener adListener) {
        if (destroyed) {
            return;
        }
        if (instance == null || instance.getStatus() >= AdSlot2.STATUS_LIMIT) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 152));
            return;
        }
        if (adListener == null) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 55), Decryptor.decrypt2(new byte[]{}, 134));
            return;
        }
        
        // Set before the handoff, so a later closeAd can act even if AdManager reports nothing
        // back.
        rendered = true;
        
        // Layout values go in as decimal strings, for example posX 120 becomes "120".
        instance.putParam(StringDecoder.decode(new byte[]{}, 74), posX + "");
        instance.putParam(Decryptor.decrypt2(new byte[]{}, 243), posY + "");
        instance.putParam(Decryptor.decrypt2(new byte[]{}, 9), width + "");
        instance.putParam(StringDecoder.decode(new byte[]{}, 251), height + "");
        
        AdManager.getSharedInstance().showAd(instance, adListener);
    }
    
    public void showAdWithTag(String tag, final AdListener adListener) {
        if (destroyed) {
            return;
        }
        if (instance == null || instance.getStatus() >= AdSlot2.STATUS_LIMIT) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 21), Decryptor.decrypt2(new byte[]{}, 157));
            return;
        }
        if (adListener == null) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 93), Decryptor.decrypt2(new byte[]{}, 219));
            return;
        }
        
        rendered = true;
        // Replaces the tag that attachInstance set to adId.
        instance.setTag(tag);
        instance.putParam(StringDecoder.decode(new byte[]{}, 195), posX + "");
        instance.putParam(Decryptor.decrypt2(new byte[]{}, 9), posY + "");
        instance.putParam(StringDecoder.decode(new byte[]{}, 34), width + "");
        instance.putParam(StringDecoder.decode(new byte[]{}, 213), height + "");
        
        AdManager.getSharedInstance().showAd(instance, adListener);
    }

    public void cancel(ActivityEvents events) {
        // Set before the callback runs, so a show call made from inside events returns early.
        destroyed = true;
        events.invoke();
    }

    /**
     * Only the first slot is kept; it gets the key from getKey, adId as its tag and attached flag
     * 1.
     */
    public void attachInstance(AdSlot2 ad) {
        if (instance == null) {
            instance = ad;
            instance.setKey(getKey());
            instance.setTag(adId);
            instance.setAttached(1);
        }
    }
    
    public void setListener(AdListener adListener) {
        listener = adListener;
    }
    
    public void notifyShow() {
        if (listener != null) {
            listener.onShow();
        }
    }
    
    public void closeAd() {
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 217), Decryptor.decrypt2(new byte[]{}, 85) + rendered + Decryptor.decrypt2(new byte[]{}, 128) + closed);
        // Closes at most once, and only after a show call has got past its checks.
        if (!rendered || closed) {
            return;
        }
        closed = true;
        AdManager2.getInstance().closeAD(this);
    }
    
    public void notifyClose() {
        if (listener != null) {
            listener.onClose();
        }
        // Runs after the callback because release nulls the listener.
        destroy();
    }
    
    public void setPosition(final int x, final int y, final int width, final int height) {
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
    }
    
    public String getAdId() {
        return adId;
    }
    
    public int getLoadStatus(){
        return loadStatus;
    }
    
    public void notifyClick() {
        if (listener != null) {
            listener.onClick();
        }
    }
    
    public void notifyRewarded() {
        if (listener != null) {
            listener.onRewarded();
        }
    }
    
    public void notifyFailed(ReportData errorInfo) {
        if (listener != null) {
            listener.onFailed(errorInfo);
        }
    }
    
    public void handleLoaded(AdSlot2 ad) {
        if(loading){
            return;
        }
        loading = true;
        if (ad != null && instance == null) {
            attachInstance(ad);
            if (null != listener) {
                listener.onLoaded();
            }
        }
        // Reports true whenever a slot is attached, even one attached before this call.
        if (listener != null) {
            listener.onLoadFinished(instance != null);
        }
    }
    
    public void load() {
        loadStatus = AdManager2.getInstance().loadAD(adId);
        if (loadStatus < 0) {
            // Built from adId and the current layout, so a layout set after load() gives a
            // different key.
            String adKey = (NativeBridge.ueoiPU(adId, width,height,posX,posY,zOrder));
            AdSlot2 item = AdManager.getSharedInstance().getAdItem(adKey);
            // An item with load state 1 is not used; any other cached item is passed to
            // handleLoaded, which reports the load as finished.
            if(null != item && item.getLoadState() != 1) {
                handleLoaded(item);
                return;
            }
            
            ReportData errorInfo = null;
            if (loadStatus == -1) {
                errorInfo = new ReportData(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 255), "", "");
            } else if (loadStatus == -2) {
                errorInfo = new ReportData(Decryptor.decrypt2(new byte[]{}, 40), Decryptor.decrypt2(new byte[]{}, 0), "", "");
            } else if (loadStatus == -3) {
                errorInfo = new ReportData(StringDecoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 253), "", "");
            } else if (loadStatus == -4) {
                errorInfo = new ReportData(Decryptor.decrypt2(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 85), "", "");
            } else if (loadStatus == -5) {
                errorInfo = new ReportData(StringDecoder.decode(new byte[]{}, 31), Decryptor.decrypt2(new byte[]{}, 187), "", "");
            } else {
                // Any other negative status is passed on as its number, for example -7 gives
                // ReportData("-7", "", "", "").
                errorInfo = new ReportData(loadStatus+"", "", "", "");
            }
            if (listener != null) {
                // onError comes first, then onLoadFinished(false).
                listener.onError(errorInfo);
                listener.onLoadFinished(false);
            }
        } else {
            String adKey = (NativeBridge.ueoiPU(adId, width,height,posX,posY,zOrder));
            AdSlot2 item = AdManager.getSharedInstance().getAdItem(adKey);
            // When a usable cached item exists, this returns without calling onReady, and the item
            // is not attached here.
            if(null != item && item.getLoadState() != 1){
                return;
            }
            if (null != listener) {
                listener.onReady();
            }
        }
    }

    public AdSlot2 getInstance() {
        return instance;
    }
}
