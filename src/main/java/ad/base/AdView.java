package ad.base;

/**
 * A render handle registered with {@link AdManager2#addRender}: it holds the slot loaded for its
 * ad id and is told what happens to it.
 */
public interface AdView {

    AdSlot2 getInstance();

    int getLoadStatus();

    void onAdLoaded(AdSlot2 slot);

    void handleLoaded(AdSlot2 slot);

    void notifyShow();

    void notifyClick();

    void notifyClose();

    void notifyRewarded();

    void notifyError(ReportData data);

    void notifyFailed(ReportData data);
}
