/*
 * Mutable title, URL and count, with a JSON serializer and a readable toString whose keys and
 * labels come from decoded strings.
 */
package app.sdk.payload;

import com.protect.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto2.Decryptor;

public class Payload {
    private int count;
    private String title;
    private String url;

    public String getTitle() {
        return this.title;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public String toJson() {
        // JSONObject.put with a null value removes the key, so a null title or URL is left out of
        // the output rather than written as null.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[0], 228), this.title);
            jSONObject.put(Decryptor.decrypt2(new byte[0], 206), this.url);
            jSONObject.put(StringDecoder.decode(new byte[0], 16), this.count);
        } catch (JSONException e) {
        }
        return jSONObject.toString();
    }

    public String getUrl() {
        return this.url;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    @Override
    public String toString() {
        // String concatenation prints a null title or URL as the text null.
        return StringDecoder.decode(new byte[0], 189) + this.title + "'" + Decryptor.decrypt2(new byte[0], 14) + this.url + "'" + StringDecoder.decode(new byte[0], 195) + this.count + "}";
    }
}
