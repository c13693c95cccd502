/*
 * Holds one proxy entry both as typed fields and as a key-value map, and renders the map as JSON
 * text. Either constructor fills the fields and the map together and then calls buildUrl, which
 * derives the url from level, mode and protocol and stores it in the map. Each setter changes only
 * its own field, so the map, and therefore toString, keeps the construction values apart from the
 * url entry that each later buildUrl call rewrites. Callers that change level, mode or protocol
 * must call buildUrl again to refresh the url.
 */
package app.config3;

import ad.base.AdSlot2;
import app.crypto2.Decryptor;
import com.strings.decode.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProxyConfig {

    /**
     * Backing map that toString serialises; its keys are strings computed at runtime, and its
     * values are the field values boxed as Integer or kept as String.
     */
    private Map<String, Object> values;

    private String name;
    private int type;
    private String host;
    private String path;
    private String region;
    private String protocol;
    private String url;
    private String label;

    private int level;
    private int port;
    private int mode;
    /**
     * The default of 1 is always overwritten: the first constructor stores 0 or 1, the map
     * constructor whatever Integer the map holds.
     */
    private int enabled = 1;


    /**
     * TYPE_NONE and TYPE_DIRECT both equal 0, so a type of 0 matches either name in a comparison.
     */
    public final static int TYPE_NONE = 0;
    public final static int TYPE_DIRECT = 0;

    public final static int TYPE_HTTP = 1;
    public final static int TYPE_HTTPS = 2;
    public final static int TYPE_SOCKS = 3;


    /**
     * These keys are produced once, at class load, by the two decoding helpers; the constructors
     * compute their own map keys with separate calls.
     */
    public final static String KEY_TYPE_NAME = StringDecoder.decode(new byte[]{}, 99);
    public final static String KEY_URL_FORMAT = Decryptor.decrypt(new byte[]{}, 141);
    public final static String KEY_HOST = StringDecoder.decode(new byte[]{}, 224);
    public final static String KEY_PORT = StringDecoder.decode(new byte[]{}, 95);
    public final static String KEY_PATH = StringDecoder.decode(new byte[]{}, 58);
    public final static String KEY_PROTOCOL = StringDecoder.decode(new byte[]{}, 187);
    public final static String KEY_REGION = StringDecoder.decode(new byte[]{}, 94);
    public final static String KEY_LABEL = Decryptor.decrypt(new byte[]{}, 188);
    public final static String KEY_ENABLED = StringDecoder.decode(new byte[]{}, 131);
    public final static String KEY_MODE = Decryptor.decrypt(new byte[]{}, 192);
    public final static String KEY_URL = Decryptor.decrypt(new byte[]{}, 68);

    public ProxyConfig(String name, int type, String host, String path, String region, String protocol,
                       int level, int port, int mode, String label, boolean disabled) {

        this.name = name;
        this.type = type;
        this.host = host;
        this.path = path;
        this.region = region;
        this.protocol = protocol;
        this.level = level;
        this.port = port;
        this.mode = mode;
        this.label = label;

        // The boolean is inverted into the int form: disabled true gives 0, false gives 1.
        this.enabled = disabled ? 0 : 1;

        // A new map is created here, so this instance owns it, unlike with the map constructor.
        this.values = new HashMap<>();
        this.values.put(StringDecoder.decode(new byte[]{}, 84), this.name);
        this.values.put(StringDecoder.decode(new byte[]{}, 152), this.type);
        this.values.put(StringDecoder.decode(new byte[]{}, 78), this.host);
        this.values.put(StringDecoder.decode(new byte[]{}, 235), this.path);
        this.values.put(Decryptor.decrypt(new byte[]{}, 193), this.region);
        this.values.put(Decryptor.decrypt(new byte[]{}, 153), this.protocol);
        this.values.put(Decryptor.decrypt(new byte[]{}, 186), this.level);
        this.values.put(Decryptor.decrypt(new byte[]{}, 184), this.port);
        this.values.put(StringDecoder.decode(new byte[]{}, 44), this.mode);
        this.values.put(Decryptor.decrypt(new byte[]{}, 120), this.label);
        // Put after the inversion above, so the map holds the int 0 or 1, not the boolean
        // argument.
        this.values.put(StringDecoder.decode(new byte[]{}, 136), this.enabled);

        // Runs last because it reads level, mode and protocol and writes into values, and both
        // must already be set.
        buildUrl();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getRegion() {
        return region;
    }

    public String getHost() {
        return host;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Only the field changes: a later buildUrl at level 0 overwrites it, while at any other level
     * buildUrl copies it into the map.
     */
    public void setUrl(String url) {
        this.url = url;
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setHost(String host) {
        this.host = host;
    }

    // Only level 0 builds the url; it is wrapped with a prefix and suffix chosen by protocol.
    public void buildUrl() {
        // At any other level the url keeps its current value, which is null right after
        // construction because neither constructor assigns it, and only the map entry is
        // rewritten.
        if (this.level == 0) {

            // Uses the same test as isDirectMode: a fixed mode picks one base string, and any
            // other mode picks the other.
            if (mode == AdSlot2.TYPE_FIXED) {
                this.url = Decryptor.decrypt(new byte[]{}, 6);
            } else {
                this.url = Decryptor.decrypt(new byte[]{}, 212);
            }
            // protocol must be non-null on this path because equals is called on it; a protocol
            // that matches none of the branches leaves the bare base string as the url.
            if (protocol.equals(Decryptor.decrypt(new byte[]{}, 40))) {
                this.url = Decryptor.decrypt(new byte[]{}, 136) + this.url
                        + Decryptor.decrypt(new byte[]{}, 140);
            } else if (this.protocol.equals(StringDecoder.decode(new byte[]{}, 55))) {
                this.url = Decryptor.decrypt(new byte[]{}, 120) + this.url
                        + Decryptor.decrypt(new byte[]{}, 132);
            } else if (this.protocol.equals(Decryptor.decrypt(new byte[]{}, 115))) {
                this.url = Decryptor.decrypt(new byte[]{}, 198) + this.url
                        + StringDecoder.decode(new byte[]{}, 140);
            } else if (this.protocol.equals(StringDecoder.decode(new byte[]{}, 237))) {
                this.url = StringDecoder.decode(new byte[]{}, 16) + this.url
                        + StringDecoder.decode(new byte[]{}, 136);
            } else if (protocol.equals(Decryptor.decrypt(new byte[]{}, 196))) {
                this.url = Decryptor.decrypt(new byte[]{}, 189) + this.url
                        + Decryptor.decrypt(new byte[]{}, 143);
            } else if (protocol.equals(Decryptor.decrypt(new byte[]{}, 245))) {
                this.url = StringDecoder.decode(new byte[]{}, 22) + this.url
                        + Decryptor.decrypt(new byte[]{}, 135);
            } else if (protocol.equals(Decryptor.decrypt(new byte[]{}, 45))) {
                this.url = Decryptor.decrypt(new byte[]{}, 82) + this.url
                        + Decryptor.decrypt(new byte[]{}, 239);
            } else if (protocol.equals(Decryptor.decrypt(new byte[]{}, 128))) {
                this.url = StringDecoder.decode(new byte[]{}, 114) + this.url
                        + StringDecoder.decode(new byte[]{}, 55);
            } else if (protocol.equals(StringDecoder.decode(new byte[]{}, 143))) {
                this.url = Decryptor.decrypt(new byte[]{}, 132) + this.url
                        + Decryptor.decrypt(new byte[]{}, 247);
            } else if (protocol.equals(StringDecoder.decode(new byte[]{}, 51))) {
                this.url = Decryptor.decrypt(new byte[]{}, 131) + this.url
                        + StringDecoder.decode(new byte[]{}, 52);
            } else if (protocol.equals(StringDecoder.decode(new byte[]{}, 80))) {
                this.url = Decryptor.decrypt(new byte[]{}, 166) + this.url
                        + Decryptor.decrypt(new byte[]{}, 111);
            }
        }
        // Runs at every level, so the url key is always written, even when the url is null.
        this.values.put(Decryptor.decrypt(new byte[]{}, 67), this.url);
    }

    public int getLevel() {
        return level;
    }

    /**
     * Compares against the same constant that buildUrl uses to choose the base url.
     */
    public boolean isDirectMode() {
        return mode == AdSlot2.TYPE_FIXED;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    /**
     * Only the field changes; the enabled entry put into the map keeps its old value, so toString
     * still shows it.
     */
    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int isEnabled() {
        return this.enabled;
    }


    /**
     * The map is kept by reference, so the url that buildUrl puts lands in the caller's map. Each
     * Integer cast unboxes its value: a missing key or a null value throws NullPointerException,
     * and a value of another type throws ClassCastException. The url is not read from the map;
     * buildUrl derives it.
     */
    public ProxyConfig(Map<String, Object> values) {
        this.values = values;
        this.name = (String) this.values.get(StringDecoder.decode(new byte[]{}, 164));
        this.type = (Integer) this.values.get(Decryptor.decrypt(new byte[]{}, 45));
        this.host = (String) this.values.get(StringDecoder.decode(new byte[]{}, 17));
        this.path = (String) this.values.get(Decryptor.decrypt(new byte[]{}, 220));
        this.region = (String) this.values.get(Decryptor.decrypt(new byte[]{}, 154));
        this.protocol = (String) this.values.get(StringDecoder.decode(new byte[]{}, 69));
        this.level = (Integer) this.values.get(Decryptor.decrypt(new byte[]{}, 68));
        this.port = (Integer) this.values.get(Decryptor.decrypt(new byte[]{}, 112));
        this.mode = (Integer) this.values.get(StringDecoder.decode(new byte[]{}, 41));
        this.label = (String) this.values.get(Decryptor.decrypt(new byte[]{}, 220));
        this.enabled = (Integer) this.values.get(Decryptor.decrypt(new byte[]{}, 214));
        buildUrl();
    }

    @Override
    public String toString() {
        // Serialises the map rather than the fields, so values changed through setters after
        // construction do not appear; only the url changes, and only once buildUrl runs again.
        return new JSONObject(this.values).toString();
    }
}
