/*
 * Performs one blocking HTTPS request and returns the response body as a string, or null on a
 * non-2xx status or any exception. Each call builds a fresh socket factory from the platform's
 * default trust store and installs it as the HttpsURLConnection default before opening the
 * connection. The body is then decoded with the charset named in the Content-Type header. A single
 * shared instance is reached through getInstance; it has no fields, so calls share no state beyond
 * that default factory.
 */
package com.bytedance.sdk.openadsdk.api.plugin.net;

import com.strings.decoder.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.crypto2.Decryptor;

/**
 * HttpsURLConnection 的简单封装类。
 * 使用系统默认的证书信任管理器。
 */
public class TlsHttpClient {

    private TlsHttpClient() {
    }

    public static TlsHttpClient getInstance() {
        return InstanceHolder.get();
    }

    public String request(boolean isPost, String url, byte[] postData) {
        HttpsURLConnection conn = null;
        try {
            URL realUrl = new URL(url);
            X509TrustManager x509TrustManager = getSystemTrustManager();
            // setDefaultSSLSocketFactory applies to every HttpsURLConnection opened afterwards in
            // the process, not only to this one.
            HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(x509TrustManager));
            conn = (HttpsURLConnection) realUrl.openConnection();
            //设置连接超时为5秒
            conn.setConnectTimeout(5000);
            conn.setHostnameVerifier(HostnameVerifierHolder.VERIFIER);
            //先判断一下是不是post方法是就传数据
            if (isPost && postData != null && postData.length != 0) {
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(postData.length);
                OutputStream os = new BufferedOutputStream(conn.getOutputStream());
                os.write(postData);
                os.flush();
                os.close();
                conn.setRequestMethod(StringDecoder.decode(new byte[]{}, 173));
            } else {
                conn.setRequestMethod(StringDecoder.decode(new byte[]{}, 66));
            }
            //验证请求是不是成功的
            int responseCode = conn.getResponseCode();
            //getResponseCode是从服务器中取响应信息，只要是200~299都认为是请求成功了
            if (responseCode >= 200 && responseCode < 300) {
                //服务器没有返回编码时使用默认编码
                String contentType = conn.getHeaderField(Decryptor.decrypt2(new byte[]{}, 195));
                String charset = parseCharset(contentType, Decryptor.decrypt2(new byte[]{}, 157));
                byte[] bytes = readStream(conn.getInputStream(), 1024);
                // A charset name from the header that the platform does not support throws here,
                // and the catch below returns null.
                return new String(bytes, charset);
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // disconnect runs on every path, successful returns included, and any failure it
            // raises is ignored.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 将输入流转换为字节数组
     *
     * @param inputStream 输入流
     * @param bufSize     缓冲区大小，小于等于0时按1处理
     * @return 输入流内容的字节数组
     */
    private static byte[] readStream(InputStream inputStream, int bufSize) throws IOException {
        if (inputStream == null) return null;
        if (bufSize <= 0) {
            bufSize = 1;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buff = new byte[bufSize];
        int size;
        // The loop reads until read reports -1 at end of stream and appends only the bytes
        // actually filled on each pass, so a short read never copies stale buffer contents.
        while ((size = inputStream.read(buff)) != -1) {
            outputStream.write(buff, 0, size);
        }
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }

    private static String parseCharset(String contentType, String defaultCharset) {
        if (contentType != null) {
            // Segment 0 is the media type and is skipped. Each later segment is trimmed and split
            // on a second decoded separator. The first segment with exactly two parts whose name
            // equals the decoded key wins, so a duplicate parameter resolves to the earliest one.
            // With no header or no match, defaultCharset is returned.
            String[] params = contentType.split(StringDecoder.decode(new byte[]{}, 111), 0);

            for(int i = 1; i < params.length; ++i) {
                String[] pair = params[i].trim().split(Decryptor.decrypt2(new byte[]{}, 26), 0);
                if (pair.length == 2 && pair[0].equals(Decryptor.decrypt2(new byte[]{}, 59))) {
                    return pair[1];
                }
            }
        }

        return defaultCharset;
    }

    private X509TrustManager getSystemTrustManager() throws IOException {
        TrustManagerFactory trustManagerFactory;
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the platform's default trusted CA
            // certificates.
            trustManagerFactory.init((KeyStore) null);
        } catch (GeneralSecurityException e) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 136), e);
        }

        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Exactly one X509TrustManager is required; any other result throws IllegalStateException,
        // which request's catch turns into a null result.
        if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
            return (X509TrustManager)trustManagers[0];
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 60) + Arrays.toString(trustManagers));
        }
    }

    private SSLSocketFactory createSocketFactory(X509TrustManager trustManager) throws IOException {
        SSLSocketFactory socketFactory
                ;
        try {
            SSLContext sslContext = SSLContext.getInstance(Decryptor.decrypt2(new byte[]{}, 209));
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the context pick its default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            socketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 160), e);
        }

        return socketFactory;
    }

    /**
     * INSTANCE is created when this holder class is first initialised, normally on the first get
     * call, and class initialisation makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        private static final TlsHttpClient INSTANCE = new TlsHttpClient();

        public static TlsHttpClient get() {
            return INSTANCE;
        }
    }

}
