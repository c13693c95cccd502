/*
 * Mutable holder for one HTTP result: status code, message, raw body bytes, timestamp and URL,
 * exposed as public fields and through getters and setters. A new instance reads as a failure,
 * with status 500, an empty message and URL, a zero timestamp and a null body.
 */
package app.http.client;

import com.shield.strings.StringDecoder;

import app.crypto2.Decryptor;

public class HttpResponse {

    public int statusCode = 500; // HTTP 状态码
    public String message = ""; // 错误时的错误信息
    public byte[] body; // 响应体内容
    public long timestamp = 0; // 时间戳
    public String url=""; // 请求的URL

    public long getTimestamp() {
        return timestamp;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public byte[] getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Concatenates decoded labels with url, statusCode, timestamp and message; the body bytes
        // are left out.
        return StringDecoder.decode(new byte[]{}, 131) +
                url + '\'' +
                StringDecoder.decode(new byte[]{}, 39) + statusCode +
                Decryptor.decrypt(new byte[]{}, 89) + timestamp +
                StringDecoder.decode(new byte[]{}, 228) + message + '\'' +
                '}';
    }
}
