/*
 * Holds one payment order's fields and converts it to and from a string map. The map constructor
 * compares each entry's key with decoded key strings, sends the value to a typed setter (parsing
 * numbers where needed) and keeps pairs it does not match as extras. toMap writes every field
 * under its own decoded key and then copies the extras on top. applyPaymentInfo copies the pay
 * type and attribute from a PayAgent, and updateStatus can also change the description.
 */
package app.device.pay.config;

import app.device.config.PayAgent;

import app.crypto2.Decryptor;
import com.secure.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class OrderRecord {
    private int version = 1; // 版本
    private int payType = 0; // 支付方式
    /**
     * Starts at -1; the map constructor has no branch for it and there is no setter, so only
     * applyPaymentInfo changes it.
     */
    private int payAttribute = -1; // 支付属性
    private String payload = ""; // 自定义数据
    private int retryCount = 0; // 重试次数
    private String notifyUrl = "";
    private String orderId = ""; // 订单号
    /**
     * Starts at -4, which is outside the -1 to -3 range for which updateStatus rewrites the
     * description.
     */
    private int status = -4; // 订单状态
    private String subject = "";
    private String description = ""; // 描述
    private String extraData = "";
    private int channel = 0;
    private float discount = 0.0f;
    /**
     * Defaults to 1.0 while discount defaults to 0.0; the map constructor reads both with
     * Float.parseFloat.
     */
    private float rate = 1.0f;
    private String title = "";
    private String body = "";

    /**
     * Key/value pairs the map constructor did not recognise; toMap copies them after the fixed
     * fields.
     */
    private HashMap<String, String> extras = new HashMap<>();

    public OrderRecord() {

    }

    /**
     * Entries with a null key or value are skipped. Numeric entries go through Integer.parseInt or
     * Float.parseFloat, so a non-numeric value throws NumberFormatException out of the
     * constructor. Entries are applied in HashMap iteration order. When the map holds both a
     * status of -1 to -3 and a description, which description remains depends on that order.
     */
    public OrderRecord(HashMap<String, String> orderRecordMap) {
        String key;
        String value;
        for (Map.Entry<String, String> entry : orderRecordMap.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            if (key == null || value == null)
                continue;
            // Keys not recognised here are kept as extras
            if (key.equals(StringDecoder.decode(new byte[]{}, 218))) {
                setBody(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 93))) {
                setSubject(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 128))) {
                setDescription(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 150))) {
                // Goes through updateStatus rather than a plain setter, so a status of -1, -2 or
                // -3 also overwrites description.
                updateStatus(Integer.parseInt(value));
            } else if (key.equals(Decryptor.decrypt(new byte[]{}, 53))) {
                setNotifyUrl(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 171))) {
                setOrderId(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 117))) {
                setPayType(Integer.parseInt(value));
            } else if (key.equals(Decryptor.decrypt(new byte[]{}, 79))) {
                setChannel(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 193))) {
                setDiscount(Float.parseFloat(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 182))) {
                setTitle(value);
            } else if (key.equals(Decryptor.decrypt(new byte[]{}, 156))) {
                setPayload(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 167))) {
                setRate(Float.parseFloat(value));
            } else if (key.equals(Decryptor.decrypt(new byte[]{}, 12))) {
                setExtraData(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 123))) {
                setRetryCount(Integer.parseInt(value));
            } else if (key.equals(Decryptor.decrypt(new byte[]{}, 1))) {
                setVersion(Integer.parseInt(value));
            } else {
                putExtra(key, value);
            }
        }
    }

    public static HashMap<String, String> toMap(OrderRecord config) {
        // An anonymous HashMap subclass whose instance initializer fills in the fixed keys.
        // String.valueOf turns a null payload or notify URL into the text "null", while orderId,
        // subject, extraData, title and body are put exactly as the getters return them. Floats
        // use Java's default text form, so a discount of 0.5f becomes "0.5".
        HashMap<String, String> params = new HashMap<String, String>() {
            {
                put(Decryptor.decrypt(new byte[]{}, 211), String.valueOf(config.getVersion()));
                put(Decryptor.decrypt(new byte[]{}, 203), String.valueOf(config.getPayType()));
                put(StringDecoder.decode(new byte[]{}, 139), String.valueOf(config.getPayAttribute()));
                put(StringDecoder.decode(new byte[]{}, 50), String.valueOf(config.getPayload()));
                put(StringDecoder.decode(new byte[]{}, 2), String.valueOf(config.getRetryCount()));
                put(Decryptor.decrypt(new byte[]{}, 125), String.valueOf(config.getNotifyUrl()));
                put(Decryptor.decrypt(new byte[]{}, 60), config.getOrderId());
                put(StringDecoder.decode(new byte[]{}, 181), String.valueOf(config.getStatus()));
                put(StringDecoder.decode(new byte[]{}, 162), config.getSubject());
                put(Decryptor.decrypt(new byte[]{}, 92), String.valueOf(config.getDescription()));
                put(Decryptor.decrypt(new byte[]{}, 80), config.getExtraData());
                put(Decryptor.decrypt(new byte[]{}, 131), String.valueOf(config.getChannel()));
                put(Decryptor.decrypt(new byte[]{}, 0), String.valueOf(config.getDiscount()));
                put(StringDecoder.decode(new byte[]{}, 202), String.valueOf(config.getRate()));
                put(Decryptor.decrypt(new byte[]{}, 189), config.getTitle());
                put(StringDecoder.decode(new byte[]{}, 216), config.getBody());
            }
        };

        // Extras are added last, so an extra whose key equals one of the fixed keys replaces that
        // field's value. Entries with a null or empty key, or a null value, are dropped.
        final HashMap<String, String> extras = config.getExtras();
        for (final Map.Entry<String, String> entry : extras.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null || key.equals(""))
                continue;
            if (value == null)
                continue;
            params.put(key, value);
        }
        return params;
    }

    public int getPayType() {
        return payType;
    }

    public String getSubject() {
        return subject;
    }

    public void setDescription(String description) {
        // Null becomes the empty string, as in setSubject and setExtraData. The other string
        // setters store null as given.
        this.description = description == null ? "" : description;
    }

    public int getChannel() {
        return channel;
    }

    /**
     * Overwrites both payType and payAttribute from the agent, which must not be null. A later
     * setPayType still changes payType but leaves payAttribute as set here.
     */
    public void applyPaymentInfo(PayAgent agent) {
        this.payType = agent.getPayType();
        this.payAttribute = agent.getPayAttribute();
    }

    public String getExtraData() {
        return extraData;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public float getDiscount() {
        return discount;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setSubject(String subject) {
        this.subject = subject == null ? "" : subject;
    }

    public String getDescription() {
        return description;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * No range check is made, so any int is stored.
     */
    public void updateStatus(int status) {
        this.status = status;
        // Statuses -1, -2 and -3 also replace the description
        switch (status) {
            case -1:
                description = Decryptor.decrypt(new byte[]{}, 92);
                break;
            case -2:
                description = StringDecoder.decode(new byte[]{}, 161);
                break;
            case -3:
                description = StringDecoder.decode(new byte[]{}, 221);
                break;
            // Other values, including the initial -4, leave the description as it was.
            default:
                break;
        }
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Writes straight into the extras map. A null key or value is accepted here but skipped later
     * by toMap.
     */
    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData == null ? "" : extraData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getBody() {
        return body;
    }

    public int getVersion() {
        return version;
    }

    public float getRate() {
        return rate;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }


    public int getPayAttribute() {
        return payAttribute;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setBody(String body) {
        this.body = body;

    }

    /**
     * Returns the internal map itself, so changes a caller makes to it show up in later toMap
     * calls.
     */
    public HashMap<String, String> getExtras() {
        return extras;
    }
}
