/*
 * Holds timeout values in seconds and an ordered header map, with chainable setters and a toString
 * that prints all four fields.
 */
package app.http.client;

import com.s.j.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

import app.crypto2.Decryptor;

public class HttpConfig {
   public int connectTimeout = 60;
   /**
    * LinkedHashMap keeps headers in insertion order; addHeader with an existing key replaces its
    * value.
    */
   public Map<String, String> headers = new LinkedHashMap<>();
   public int readTimeout = 60;
   public int writeTimeout = 60;

   public void addHeader(String key, String value) {
      this.headers.put(key, value);
   }

   public String getHeader(String key) {
      return this.headers.get(key);
   }

   /**
    * A null map is ignored. Otherwise the given map is kept by reference, so later changes by the
    * caller show up here, and getHeaders hands out the same live map.
    */
   public void setHeaders(Map<String, String> headers) {
      if(headers != null) {
         this.headers = headers;
      }
   }

   public Map<String, String> getHeaders() {
      return this.headers;
   }

   /**
    * Setters return this so calls chain, as in setConnectTimeout(10).setReadTimeout(30).
    */
   public HttpConfig setConnectTimeout(int connectTimeout) {
      this.connectTimeout = connectTimeout;
      return this;
   }

   public HttpConfig setWriteTimeout(int writeTimeout) {
      this.writeTimeout = writeTimeout;
      return this;
   }

   public HttpConfig setReadTimeout(int readTimeout) {
      this.readTimeout = readTimeout;
      return this;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(Decryptor.decrypt2(new byte[0], 20));
      builder.append(this.connectTimeout);
      StringBuilder withHeadersLabel = builder.append(StringDecoder.decode(new byte[0], 143));
      StringBuilder withHeaders = withHeadersLabel.append(this.headers);
      StringBuilder withReadLabel = withHeaders.append(Decryptor.decrypt2(new byte[0], 195));
      StringBuilder withRead = withReadLabel.append(this.readTimeout);
      StringBuilder withWriteLabel = withRead.append(StringDecoder.decode(new byte[0], 104));
      withWriteLabel.append(this.writeTimeout);
      return withWriteLabel.append("}").toString();
   }
}
