/*
 * Produces a device identifier by hashing the first usable value from a chain of hardware,
 * advertising and stored sources into a name-based UUID. It persists that id, with a string
 * recording its source, through MmkvPrefs. One lazily created instance holds the current id, the
 * source string and the retry state. getDeviceId reads the stored id and, when it is empty and the
 * remote config is enabled, calls saveId after a delay. saveId keeps a valid stored id; otherwise
 * it hashes the supplied id or falls back to generateId.
 */
package app.device.id;

import android.os.Build;
import android.text.TextUtils;

import com.velraria.info.DeviceInfo;
import com.strings.decoder.StringDecoder;

import java.util.UUID;
import java.util.regex.Pattern;

import app.ads.manager.AdSdkManager;
import app.crypto2.Decryptor;
import app.util2.Base64Util;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;

public class DeviceId {

    private static DeviceId instance;
    /**
     * Describes where the current id came from. It is stored alongside the id and Base64-encoded
     * by getHashedId.
     */
    private String deviceIdSource;
    private String deviceId;
    /**
     * Time of the first empty read in getDeviceId. Zero means none has been recorded yet.
     */
    private long firstFailTime;
    /**
     * Raised by delayed retries in getDeviceId and by saveId calls that bring an empty id. A
     * positive count lets saveId proceed even without an id.
     */
    private int retryCount;

    // Tries several device sources in turn until one yields a valid id, then stores it.
    private void generateId() {
        // Below API 26 the serial plus hardware name is tried first. Every later step runs only
        // while isValid still rejects deviceId, so the first source that passes wins.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String id1 = DeviceInfo.getSerial() + DeviceInfo.getHardwareName();
            if (!TextUtils.isEmpty(id1)) {
                deviceIdSource = DeviceInfo.getHardwareName() + Decryptor.decrypt2(new byte[]{}, 62);
                // nameUUIDFromBytes gives an MD5-based version 3 UUID, so the same input always
                // yields the same id.
                deviceId = UUID.nameUUIDFromBytes(id1.getBytes()).toString();
            }
            LogUtils.debugMessage(StringDecoder.decrypt(new byte[]{}, 229), Decryptor.decrypt2(new byte[]{}, 234) + id1);
        }
        if (!isValid(deviceId)) {
            String id2 = DeviceInfo.getCachedAdIdA();
            if (!TextUtils.isEmpty(id2)) {
                deviceIdSource = "" + id2 + Decryptor.decrypt2(new byte[]{}, 214);
                deviceId = UUID.nameUUIDFromBytes(id2.getBytes()).toString();
            }
            LogUtils.debugMessage(StringDecoder.decrypt(new byte[]{}, 212), StringDecoder.decrypt(new byte[]{}, 133) + id2);
        }
        if (!isValid(deviceId)) {
            String id3 = DeviceInfo.getOrCreateSeed();
            if (!TextUtils.isEmpty(id3)) {
                deviceIdSource = "" + id3 + StringDecoder.decrypt(new byte[]{}, 243);
                deviceId = UUID.nameUUIDFromBytes(id3.getBytes()).toString();
            }
            LogUtils.debugMessage(StringDecoder.decrypt(new byte[]{}, 164), StringDecoder.decrypt(new byte[]{}, 16) + id3);
        }
        if (!isValid(deviceId)) {
            String id4 = DeviceInfo.getBrand();
            // This source applies only when the lowercased brand equals one of two fixed strings.
            if (!TextUtils.isEmpty(id4) && (id4.toLowerCase().equals(Decryptor.decrypt2(new byte[]{}, 88)) || id4.toLowerCase().equals(StringDecoder.decrypt(new byte[]{}, 183)))) {
                id4 = DeviceInfo.getSystemProperty("") + DeviceInfo.getHardwareName();
                if (!TextUtils.isEmpty(id4)) {
                    deviceIdSource = DeviceInfo.getHardwareName() + StringDecoder.decrypt(new byte[]{}, 248);
                    deviceId = UUID.nameUUIDFromBytes(id4.getBytes()).toString();
                }
                LogUtils.debugMessage(StringDecoder.decrypt(new byte[]{}, 128), Decryptor.decrypt2(new byte[]{}, 25) + id4);
            }
        }
        // From API 26 the serial number is used, unless it is empty or equals one fixed excluded
        // value.
        if (!isValid(deviceId) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String serialNumber = DeviceInfo.getSerialNumber();
            if (!TextUtils.isEmpty(serialNumber)) {
                if (!serialNumber.equals(StringDecoder.decrypt(new byte[]{}, 138))) {
                    String id6 = DeviceInfo.getSerialNumber() + DeviceInfo.getBuildId();
                    if (!TextUtils.isEmpty(id6)) {
                        deviceIdSource = DeviceInfo.getBuildId() + StringDecoder.decrypt(new byte[]{}, 114);
                        deviceId = UUID.nameUUIDFromBytes(id6.getBytes()).toString();
                    }
                    LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 57), StringDecoder.decrypt(new byte[]{}, 205) + id6);
                }
            }
        }
        if (!isValid(deviceId)) {
            String id7 = DeviceInfo.getSerialPrefix() + DeviceInfo.getHardwareName();
            if (!TextUtils.isEmpty(id7)) {
                deviceIdSource = DeviceInfo.getHardwareName() + Decryptor.decrypt2(new byte[]{}, 147);
                deviceId = UUID.nameUUIDFromBytes(id7.getBytes()).toString();
            }
            LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 25), Decryptor.decrypt2(new byte[]{}, 184) + id7);
        }
        if (!isValid(deviceId)) {
            LogUtils.debugMessage(StringDecoder.decrypt(new byte[]{}, 27), StringDecoder.decrypt(new byte[]{}, 75));
            // When no source passes, the id becomes a fixed value.
            deviceId = Decryptor.decrypt2(new byte[]{}, 128);
        }
        // A result equal to this fixed value is not persisted, so a later call can try again.
        if (!deviceId.equals(StringDecoder.decrypt(new byte[]{}, 129))) {
            MmkvPrefs.getKv().putString(Decryptor.decrypt2(new byte[]{}, 132), deviceId);
            MmkvPrefs.getKv().putString(StringDecoder.decrypt(new byte[]{}, 23), deviceIdSource);
        }
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static DeviceId getInstance() {
        if (instance == null) instance = new DeviceId();
        return instance;
    }

    /**
     * Each call replaces the in-memory id with the stored one. Example: an empty read at t=0 only
     * records the time. A read at t=1600 ms exceeds the 1500 ms gap, so retryCount rises and
     * saveId runs with the id from DeviceInfo. Each later empty read repeats that, and the id
     * saveId sets is returned.
     */
    public String getDeviceId() {
        deviceId = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 54), "");
        if (TextUtils.isEmpty(deviceId)) {
            if (AdSdkManager.getInstance().getRemoteConfig().isEnabled()) {
                if (firstFailTime == 0) {
                    firstFailTime = System.currentTimeMillis();
                } else {
                    if (System.currentTimeMillis() - firstFailTime > 1500L) {
                        retryCount++;
                        saveId(DeviceInfo.fetchStoredDeviceId(), true);
                    }
                }
            }
        }
        return deviceId;
    }

    public String getHashedId() {
        // Uses the cached source string, else the stored one, else a fixed fallback.
        if (TextUtils.isEmpty(deviceIdSource)) {
            deviceIdSource = MmkvPrefs.getKv().getString(Decryptor.decrypt2(new byte[]{}, 170), "");
            if (TextUtils.isEmpty(deviceIdSource)) deviceIdSource = StringDecoder.decrypt(new byte[]{}, 216);
        }
        String encoded = Base64Util.encodeBase64(deviceIdSource);
        LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 12), StringDecoder.decrypt(new byte[]{}, 39) + encoded);

        return encoded;
    }

    /**
     * An id is valid when it is non-empty and does not fully match a fixed pattern. The pattern is
     * compiled again on each call.
     */
    public boolean isValid(String id) {
        if (TextUtils.isEmpty(id)) return false;
        Pattern pattern = Pattern.compile(StringDecoder.decrypt(new byte[]{}, 59));
        return !pattern.matcher(id).matches();
    }

    public void saveId(String id, boolean isRemote) {
        this.deviceId = MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 204), "");
        // Nothing changes when the stored id already passes isValid.
        if (!isValid(deviceId)) {
            // An empty id on a first attempt only counts a retry. After any retry, even an empty
            // id gets through.
            if (retryCount > 0 || !TextUtils.isEmpty(id)) {
                LogUtils.debugMessage(StringDecoder.decrypt(new byte[]{}, 108), StringDecoder.decrypt(new byte[]{}, 144) + id);
                // A valid supplied id is hashed and stored with a fixed source label, replacing
                // any generated one.
                if (isValid(id)) {
                    deviceIdSource = Decryptor.decrypt2(new byte[]{}, 58);
                    deviceId = UUID.nameUUIDFromBytes(id.getBytes()).toString();
                    MmkvPrefs.getKv().putString(StringDecoder.decrypt(new byte[]{}, 222), deviceId);
                    MmkvPrefs.getKv().putString(StringDecoder.decrypt(new byte[]{}, 170), deviceIdSource);
                } else {
                    // An invalid id leads to generateId only when the remote config has a source
                    // URL or the call is remote.
                    if (AdSdkManager.getInstance().getRemoteConfig().getSourceUrl() != null || isRemote) {
                        generateId();
                    }
                }
            } else {
                // The count lets the next call pass the check above even with an empty id.
                retryCount++;
            }
        }
    }

    /**
     * Passes the id as not remote, so an invalid id triggers generateId only if a source URL is
     * configured.
     */
    public void setId(String id) {
        saveId(id, false);
    }
}
