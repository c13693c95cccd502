/*
 * Wraps one shared OkHttp client behind a lazily created singleton and offers blocking and
 * callback-based GET and POST helpers that report results in HttpResponse objects. Public POST
 * helpers pick a media type, wrap the content in a RequestBody and hand off to postBodyString,
 * postBodyBytes or enqueuePost, while GET helpers first pass their query map through appendParams.
 * Each reply is copied into an HttpResponse with its status code and message, and its body is kept
 * either as bytes through setBody or as text through setUrl. Asynchronous requests carry a caller
 * tag, so cancelByTag can later find and cancel them among the dispatcher's running and queued
 * calls.
 */
package app.http.client;

import android.text.TextUtils;

import com.s.j.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.crypto2.Decryptor;
import app.util2.LogUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpClientManager {
   private static String logTag = "HttpClientManager";
   /**
    * Guards the first creation of instance in getInstance; it is taken only while instance is
    * still null.
    */
   private static ReentrantLock lock = new ReentrantLock();
   private static HttpClientManager instance;
   /**
    * Status code put into HttpResponse when an asynchronous call fails with an IOException. It is
    * public and non-final, so other code can change it, and later failures then report the new
    * value.
    */
   public static int errorCode = -1;
   private HttpConfig config;
   /**
    * Single client shared by every request from this class, so all calls share its connection
    * pool, dispatcher and timeouts.
    */
   private OkHttpClient client;

   private HttpClientManager() {
      try {
         this.config = new HttpConfig();
         // Timeouts come from a fresh HttpConfig and are read as seconds, so with its defaults
         // each of connect, read and write is 60 seconds.
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         builder.connectTimeout(this.config.connectTimeout, TimeUnit.SECONDS);
         builder.readTimeout(this.config.readTimeout, TimeUnit.SECONDS);
         builder.writeTimeout(this.config.writeTimeout, TimeUnit.SECONDS);
         // Proxy.NO_PROXY makes the client connect directly and ignore any system proxy setting.
         builder.proxy(Proxy.NO_PROXY);
         this.client = builder.build();
      } catch (Exception e) {
      }

   }

   /**
    * Double-checked creation: the unlocked test skips the lock once the instance exists, and the
    * second test under the lock stops two threads that both saw null from each building a client.
    */
   public static HttpClientManager getInstance() {
      if(instance == null) {
         lock.lock();
         if(instance == null) {
            instance = new HttpClientManager();
         }

         lock.unlock();
      }

      return instance;
   }

   public static String getTag() {
      return logTag;
   }

   /**
    * Shared by postTextAsync and postStringAsync. It logs the target and body, tags the request
    * and enqueues it, so the method returns at once while OkHttp runs the call and its callbacks
    * on its own dispatcher threads.
    */
   private void enqueuePost(String url, RequestBody body, final ApiClient.ResponseCallback callback, String tag) {
      String prefix = StringDecoder.decode(new byte[0], 118);
      String separator = StringDecoder.decode(new byte[0], 119);
      LogUtils.debug(logTag, prefix + url + separator + body.toString());

      try {
         Request.Builder requestBuilder = new Request.Builder();
         Request.Builder withUrl = requestBuilder.url(url);
         Request.Builder withBody = withUrl.post(body);
         // The tag is what cancelByTag compares against, so requests sent with the same tag can be
         // cancelled together.
         Request.Builder withTag = withBody.tag(tag);
         Request request = withTag.build();
         // One result object per request, filled by whichever callback OkHttp invokes.
         final HttpResponse result = new HttpResponse();
         this.client.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
               String logName = HttpClientManager.getTag();
               String failPrefix = StringDecoder.decode(new byte[0], 32);
               StringBuilder message = new StringBuilder(failPrefix);
               String detail = e.toString();
               StringBuilder appended = message.append(detail);
               String text = appended.toString();
               LogUtils.debug(logName, text);
               // A null callback still lets the request run, but its outcome is only logged.
               if(callback != null) {
                  // A transport failure has no HTTP status, so the result carries errorCode and
                  // the exception message, and callers can tell it apart from a real HTTP code by
                  // that value.
                  result.setStatusCode(HttpClientManager.errorCode);
                  result.setMessage(e.getMessage());
                  callback.onRequestFinish(result);
               }

            }

            public void onResponse(Call call, Response response) throws IOException {
               String logName = HttpClientManager.getTag();
               String responsePrefix = StringDecoder.decode(new byte[0], 162);
               StringBuilder message = new StringBuilder(responsePrefix);
               String detail = response.toString();
               StringBuilder appended = message.append(detail);
               String text = appended.toString();
               LogUtils.debug(logName, text);
               if(callback != null) {
                  // The body is read as text and stored through setUrl. OkHttp bodies can be
                  // consumed only once, and with a null callback the body is never read.
                  ResponseBody responseBody = response.body();
                  result.setStatusCode(response.code());
                  result.setMessage(response.message());
                  result.setUrl(responseBody.string());
                  callback.onRequestFinish(result);
               }

            }
         });
      } catch (Exception e) {
      }

   }

   /**
    * Appends each map entry to url as a key and value joined by decoded separators. A null map
    * returns url unchanged and an empty map returns a copy of it. Keys and values are appended as
    * given, with no encoding. For two entries and a url without the decoded marker, the result is
    * url, the first-pair separator, key1, joiner, value1, then the Decryptor separator, key2,
    * joiner, value2.
    */
   private String appendParams(String url, Map<String, String> params) {
      if(params == null) {
         return url;
      } else {
         StringBuilder builder = new StringBuilder(url);
         boolean first = true;
         Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // first turns false after the first pass, so this branch runs at most once, and never
            // when url already contains the marker; in that case every entry, including the first,
            // takes the Decryptor separators below.
            if(first && !url.contains(StringDecoder.decode(new byte[0], 171))) {
               builder.append(StringDecoder.decode(new byte[0], 126));
               builder.append(key);
               builder.append(StringDecoder.decode(new byte[0], 142));
               builder.append(value);
               first = false;
               continue;
            }

            StringBuilder appended = builder.append(Decryptor.decrypt2(new byte[0], 221));
            appended.append(key);
            appended.append(Decryptor.decrypt2(new byte[0], 86));
            appended.append(value);
         }

         return builder.toString();
      }
   }

   /**
    * Asynchronous POST of text under the media type decoded here; the outcome reaches callback
    * with the body as text.
    */
   public void postTextAsync(String url, String content, ApiClient.ResponseCallback callback, String tag) {
      MediaType mediaType = MediaType.parse(Decryptor.decrypt2(new byte[0], 190));
      RequestBody body = RequestBody.create(mediaType, content);
      this.enqueuePost(url, body, callback, tag);
   }

   /**
    * Sends a form-encoded POST and blocks for the reply. A null map sends an empty form, and
    * entries whose key or value is null or empty are dropped, so a map of a=1 and b with an empty
    * value sends only a=1.
    */
   public HttpResponse postForm(String url, Map<String, String> params) {
      Map<String, String> fields;
      if(params == null) {
         fields = new HashMap<>();
      } else {
         fields = params;
      }

      FormBody.Builder formBuilder = new FormBody.Builder();
      Iterator<Map.Entry<String, String>> iterator = fields.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         String key = entry.getKey();
         String value = entry.getValue();
         if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            formBuilder.add(key, value);
         }
      }

      FormBody body = formBuilder.build();
      // Reusing postBodyString gives form posts the same logging and text reply handling as the
      // other blocking POSTs.
      return this.postBodyString(url, body);
   }

   /**
    * Same as the two-argument getBytes with no query map, so the url is used unchanged.
    */
   public HttpResponse getBytes(String url) {
      return this.getBytes(url, null);
   }

   /**
    * Blocking POST of text under the media type decoded here, with the reply kept as text.
    */
   public HttpResponse postText(String url, String content) {
      String type = StringDecoder.decode(new byte[0], 143);
      MediaType mediaType = MediaType.parse(type);
      RequestBody body = RequestBody.create(mediaType, content);
      return this.postBodyString(url, body);
   }

   public HttpResponse getString(String url) {
      return this.getStringWithParams(url, null);
   }

   /**
    * Blocking GET whose body is kept as raw bytes through setBody. Any exception, including
    * network errors, is printed and the result is still returned, holding only the fields set
    * before the failure.
    */
   public HttpResponse getBytes(String url, Map<String, String> params) {
      String fullUrl = this.appendParams(url, params);
      Request.Builder requestBuilder = new Request.Builder();
      Request request = requestBuilder.url(fullUrl).get().build();
      HttpResponse result = new HttpResponse();

      try {
         Response response = this.client.newCall(request).execute();
         ResponseBody responseBody = response.body();
         result.setStatusCode(response.code());
         result.setMessage(response.message());
         result.setBody(responseBody.bytes());
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Blocking POST that logs the url and body, then copies status, message and raw body bytes into
    * the result. On an exception the message is logged and the result is returned with only the
    * fields already set, so a failure shows only as fields left unset, not as an error code.
    */
   public HttpResponse postBodyBytes(String url, RequestBody body) {
      String prefix = Decryptor.decrypt2(new byte[0], 215);
      StringBuilder message = new StringBuilder(prefix);
      message.append(url);
      String separator = StringDecoder.decode(new byte[0], 153);
      message.append(separator).append(body.toString());
      LogUtils.debug(logTag, message.toString());
      Request.Builder requestBuilder = new Request.Builder();
      Request request = requestBuilder.url(url).post(body).build();
      HttpResponse result = new HttpResponse();

      HttpResponse returned;
      try {
         Response response = this.client.newCall(request).execute();
         ResponseBody responseBody = response.body();
         result.setStatusCode(response.code());
         result.setMessage(response.message());
         result.setBody(responseBody.bytes());
         returned = result;
         return returned;
      } catch (Exception e) {
         LogUtils.debugTagged(logTag, e.getMessage());
         returned = result;
      }

      return returned;
   }

   /**
    * Same flow as postBodyBytes but reads the reply as text into setUrl. postForm, postText,
    * postStringBody and postBytesString all end here.
    */
   public HttpResponse postBodyString(String url, RequestBody body) {
      String prefix = Decryptor.decrypt2(new byte[0], 149);
      StringBuilder message = new StringBuilder(prefix);
      message.append(url);
      String separator = StringDecoder.decode(new byte[0], 198);
      message.append(separator).append(body.toString());
      LogUtils.debug(logTag, message.toString());
      Request.Builder requestBuilder = new Request.Builder();
      Request request = requestBuilder.url(url).post(body).build();
      HttpResponse result = new HttpResponse();

      HttpResponse returned;
      try {
         Response response = this.client.newCall(request).execute();
         ResponseBody responseBody = response.body();
         result.setStatusCode(response.code());
         result.setMessage(response.message());
         result.setUrl(responseBody.string());
         returned = result;
         return returned;
      } catch (Exception e) {
         LogUtils.debugTagged(logTag, e.getMessage());
         returned = result;
      }

      return returned;
   }

   /**
    * Blocking POST of a string under the media type decoded here, with the reply kept as text
    * through postBodyString.
    */
   public HttpResponse postStringBody(String url, String content) {
      String type = StringDecoder.decode(new byte[0], 47);
      MediaType mediaType = MediaType.parse(type);
      RequestBody body = RequestBody.create(mediaType, content);
      return this.postBodyString(url, body);
   }

   /**
    * Asynchronous text POST through enqueuePost; it differs from postTextAsync only in the media
    * type string it decodes.
    */
   public void postStringAsync(String url, String content, ApiClient.ResponseCallback callback, String tag) {
      String type = StringDecoder.decode(new byte[0], 135);
      MediaType mediaType = MediaType.parse(type);
      RequestBody body = RequestBody.create(mediaType, content);
      this.enqueuePost(url, body, callback, tag);
   }

   /**
    * Cancels every call whose request tag equals tag, first among running calls, then among queued
    * ones, and logs each cancel. A null or empty tag does nothing. The outer loop body runs once
    * and returns after both passes.
    */
   public void cancelByTag(String tag) {
      if(!TextUtils.isEmpty(tag)) {
         Iterator<Call> iterator = this.client.dispatcher().runningCalls().iterator();

         while(true) {
            while(iterator.hasNext()) {
               Call call = iterator.next();
               Request request = call.request();
               // Calling equals on tag means a request sent with a null tag never matches.
               if(tag.equals(request.tag())) {
                  call.cancel();
                  String logName = logTag;
                  String prefix = Decryptor.decrypt2(new byte[0], 63);
                  StringBuilder message = new StringBuilder(prefix);
                  StringBuilder appended = message.append(tag);
                  String text = appended.toString();
                  LogUtils.debug(logName, text);
               }
            }

            // Queued calls have not started yet, and cancelling them keeps them from running;
            // OkHttp then reports them to their callback's onFailure, so the caller gets
            // errorCode.
            iterator = this.client.dispatcher().queuedCalls().iterator();

            while(iterator.hasNext()) {
               Call queuedCall = iterator.next();
               Request queuedRequest = queuedCall.request();
               if(tag.equals(queuedRequest.tag())) {
                  queuedCall.cancel();
                  String logName = logTag;
                  String prefix = Decryptor.decrypt2(new byte[0], 31);
                  StringBuilder message = new StringBuilder(prefix);
                  StringBuilder appended = message.append(tag);
                  String text = appended.toString();
                  LogUtils.debug(logName, text);
               }
            }

            return;
         }
      }
   }

   /**
    * Posts raw bytes under a decoded media type and keeps the reply as bytes through
    * postBodyBytes.
    */
   public HttpResponse postBytes(String url, byte[] content) {
      String type = Decryptor.decrypt2(new byte[0], 43);
      MediaType mediaType = MediaType.parse(type);
      RequestBody body = RequestBody.create(mediaType, content);
      return this.postBodyBytes(url, body);
   }

   /**
    * Asynchronous GET with query parameters added by appendParams and a cancel tag; the reply body
    * reaches the callback as bytes through setBody.
    */
   public void getAsyncBytes(String url, Map<String, String> params, final ApiClient.ResponseCallback callback, String tag) {
      try {
         String fullUrl = this.appendParams(url, params);
         Request.Builder requestBuilder = new Request.Builder();
         Request.Builder withUrl = requestBuilder.url(fullUrl);
         Request.Builder withTag = withUrl.tag(tag);
         Request request = withTag.get().build();
         final HttpResponse result = new HttpResponse();
         OkHttpClient httpClient = this.client;
         Call newCall = httpClient.newCall(request);
         newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
               String logName = HttpClientManager.getTag();
               String failPrefix = Decryptor.decrypt2(new byte[0], 187);
               StringBuilder message = new StringBuilder(failPrefix);
               String detail = e.toString();
               StringBuilder appended = message.append(detail);
               String text = appended.toString();
               LogUtils.debug(logName, text);
               if(callback != null) {
                  result.setStatusCode(HttpClientManager.errorCode);
                  result.setMessage(e.getMessage());
                  callback.onRequestFinish(result);
               }

            }

            public void onResponse(Call call, Response response) throws IOException {
               String logName = HttpClientManager.getTag();
               String responsePrefix = Decryptor.decrypt2(new byte[0], 233);
               StringBuilder message = new StringBuilder(responsePrefix);
               String detail = response.toString();
               StringBuilder appended = message.append(detail);
               String text = appended.toString();
               LogUtils.debug(logName, text);
               if(callback != null) {
                  ResponseBody responseBody = response.body();
                  result.setStatusCode(response.code());
                  result.setMessage(response.message());
                  result.setBody(responseBody.bytes());
                  callback.onRequestFinish(result);
               }

            }
         });
      } catch (Exception e) {
         // Errors while building the request, such as a URL OkHttp rejects, are printed here and
         // the callback is never called.
         e.printStackTrace();
      }

   }

   /**
    * Like getAsyncString, but also sets each entry of headers on the request. header replaces any
    * value already set under the same name, and a null map adds no headers.
    */
   public void getAsyncWithHeaders(String url, Map<String, String> params, Map<String, String> headers, final ApiClient.ResponseCallback callback, String tag) {
      try {
         String fullUrl = this.appendParams(url, params);
         Request.Builder requestBuilder = new Request.Builder();
         Request.Builder withUrl = requestBuilder.url(fullUrl);
         Request.Builder withTag = withUrl.tag(tag);
         Request.Builder getBuilder = withTag.get();
         if(headers != null) {
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry<String, String> entry = iterator.next();
               String name = entry.getKey();
               String value = entry.getValue();
               // header values are URL-encoded before being set
               getBuilder.header(name, URLEncoder.encode(value, Decryptor.decrypt2(new byte[0], 48)));
            }
         }

         Request request = getBuilder.build();
         final HttpResponse result = new HttpResponse();
         OkHttpClient httpClient = this.client;
         Call newCall = httpClient.newCall(request);
         newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
               String logName = HttpClientManager.getTag();
               String failPrefix = StringDecoder.decode(new byte[0], 194);
               StringBuilder message = new StringBuilder(failPrefix);
               String detail = e.toString();
               StringBuilder appended = message.append(detail);
               String text = appended.toString();
               LogUtils.debug(logName, text);
               if(callback != null) {
                  result.setStatusCode(HttpClientManager.errorCode);
                  result.setMessage(e.getMessage());
                  callback.onRequestFinish(result);
               }

            }

            public void onResponse(Call call, Response response) throws IOException {
               String logName = HttpClientManager.getTag();
               String responsePrefix = StringDecoder.decode(new byte[0], 129);
               StringBuilder message = new StringBuilder(responsePrefix);
               String detail = response.toString();
               StringBuilder appended = message.append(detail);
               String text = appended.toString();
               LogUtils.debug(logName, text);
               if(callback != null) {
                  // The reply reaches the callback as text through setUrl, as in getAsyncString.
                  ResponseBody responseBody = response.body();
                  result.setStatusCode(response.code());
                  result.setMessage(response.message());
                  result.setUrl(responseBody.string());
                  callback.onRequestFinish(result);
               }

            }
         });
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Blocking GET that returns the body as text through setUrl; getString calls it with a null
    * map. On any exception the trace is printed and the result keeps only the fields already set.
    */
   public HttpResponse getStringWithParams(String url, Map<String, String> params) {
      String fullUrl = this.appendParams(url, params);
      Request.Builder requestBuilder = new Request.Builder();
      Request request = requestBuilder.url(fullUrl).get().build();
      HttpResponse result = new HttpResponse();

      try {
         Response response = this.client.newCall(request).execute();
         ResponseBody responseBody = response.body();
         result.setStatusCode(response.code());
         result.setMessage(response.message());
         result.setUrl(responseBody.string());
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   /**
    * Posts raw bytes but keeps the reply as text by going through postBodyString instead of
    * postBodyBytes.
    */
   public HttpResponse postBytesString(String url, byte[] content) {
      String type = Decryptor.decrypt2(new byte[0], 86);
      MediaType mediaType = MediaType.parse(type);
      RequestBody body = RequestBody.create(mediaType, content);
      return this.postBodyString(url, body);
   }

   /**
    * Asynchronous GET with query parameters and a cancel tag; the reply body reaches the callback
    * as text through setUrl, and build errors are printed without calling back.
    */
   public void getAsyncString(String url, Map<String, String> params, final ApiClient.ResponseCallback callback, String tag) {
      try {
         String fullUrl = this.appendParams(url, params);
         Request.Builder requestBuilder = new Request.Builder();
         Request.Builder withUrl = requestBuilder.url(fullUrl);
         Request.Builder withTag = withUrl.tag(tag);
         Request request = withTag.get().build();
         final HttpResponse result = new HttpResponse();
         OkHttpClient httpClient = this.client;
         Call newCall = httpClient.newCall(request);
         newCall.enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
               String logName = HttpClientManager.getTag();
               String failPrefix = Decryptor.decrypt2(new byte[0], 234);
               StringBuilder message = new StringBuilder(failPrefix);
               String detail = e.toString();
               StringBuilder appended = message.append(detail);
               String text = appended.toString();
               LogUtils.debug(logName, text);
               if(callback != null) {
                  result.setStatusCode(HttpClientManager.errorCode);
                  result.setMessage(e.getMessage());
                  callback.onRequestFinish(result);
               }

            }

            public void onResponse(Call call, Response response) throws IOException {
               String logName = HttpClientManager.getTag();
               String responsePrefix = StringDecoder.decode(new byte[0], 173);
               StringBuilder message = new StringBuilder(responsePrefix);
               String detail = response.toString();
               StringBuilder appended = message.append(detail);
               String text = appended.toString();
               LogUtils.debug(logName, text);
               if(callback != null) {
                  ResponseBody responseBody = response.body();
                  result.setStatusCode(response.code());
                  result.setMessage(response.message());
                  result.setUrl(responseBody.string());
                  callback.onRequestFinish(result);
               }

            }
         });
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
