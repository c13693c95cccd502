package app.milaria.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.ad.nativead.view.AdInfo3;
import app.crypto2.Decryptor;
import app.image.ImageLoader;
import app.util2.LogUtils;

import com.s.j.StringDecoder;

import java.util.HashMap;

import ad.base.AdManager;
import ad.base.AdSlot2;

public class AdImageLoader {

    public static void loadImage(final AdSlot2 slot) {
        if (slot != null) {
            final AdInfo3 info = AdManager.getSharedInstance().getAdWrapper(slot);
            if (info == null) {
                slot.notifyFailure(Decryptor.decrypt2(new byte[]{}, 38), StringDecoder.decode(new byte[]{},  183), "", "");
            } else if (info.getImageUrls() != null && info.getImageUrls().size() > 0) {
                String url = info.getImageUrls().get(0);
                ImageLoader.shared().loadImage(AdManager.getSharedInstance().getApplication(), url, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadSuccess(String url1, Bitmap bitmap) {
                        if (bitmap != null) {
                            // Keep the first bitmap that arrives
                            if (info.getBitmap() == null) {
                                info.setBitmap(bitmap);
                                AdSlot2 infoSlot = info.getSlot();
                                if (infoSlot != null) {
                                    HashMap<String, String> extras = infoSlot.getExtras();
                                    if (extras != null) {
                                        extras.put(StringDecoder.decode(new byte[]{},  121), String.valueOf(bitmap.getWidth()));
                                        extras.put(StringDecoder.decode(new byte[]{},  15), String.valueOf(bitmap.getHeight()));

                                        String status2 = Decryptor.decrypt2(new byte[]{}, 106) + slot.getType() + Decryptor.decrypt2(new byte[]{}, 164) + slot.getUnitId();
                                        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 42), status2);
                                        String status3 = Decryptor.decrypt2(new byte[]{}, 253) + bitmap.getWidth() + StringDecoder.decode(new byte[]{},  119) + bitmap.getHeight();
                                        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 2), status3);

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadFail(String url1, String tip) {
                        slot.notifyError(StringDecoder.decode(new byte[]{},  40), StringDecoder.decode(new byte[]{},  219) + url1 + StringDecoder.decode(new byte[]{},  240) + tip, "", "");
                    }
                });
            } else if (info.getBitmap() != null) {
                AdSlot2 infoSlot = info.getSlot();
                if (infoSlot != null) {
                    HashMap<String, String> extras = infoSlot.getExtras();
                    if (extras != null) {
                        extras.put(Decryptor.decrypt2(new byte[]{}, 81), String.valueOf(info.getBitmap().getWidth()));
                        extras.put(StringDecoder.decode(new byte[]{},  5), String.valueOf(info.getBitmap().getHeight()));
                    }
                }
            } else {
                if (TextUtils.isEmpty(info.getContent()) && info.getLoadingTask() == null && !TextUtils.equals(info.getStatus(), StringDecoder.decode(new byte[]{},  80))) {
                    slot.notifyError(StringDecoder.decode(new byte[]{},  220), Decryptor.decrypt2(new byte[]{}, 108), "", "");
                }
            }
        }
    }

}
