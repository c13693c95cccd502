/*
 * Requests an identifier from a bound service that expects the caller's package name and a hex
 * digest of its signing certificate. getSignatureHash hashes the first signature with a named
 * algorithm and hex-encodes the result. getOAID binds to an explicit component with an action,
 * then waits on a one-slot queue filled by onServiceConnected. It passes the package name, hash
 * and algorithm name to the proxy, then unbinds. Failures give "".
 */
package com.kwad.sdk.core.oaid2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.utils.PackageInfoUtils;
import com.strings.decode.StringDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

import app.crypto2.Decryptor;

public final class SignatureOaidFetcher {
    private Context mContext;
    /**
     * Capacity one: the callback puts the binder here and getOAID takes it.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // put waits for space in the queue; an interrupt is swallowed so the callback
                // never throws.
                SignatureOaidFetcher.getBinderQueue(SignatureOaidFetcher.this).put(iBinder);
            } catch (InterruptedException unused) {
            }
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public SignatureOaidFetcher(Context context) {
        this.mContext = context;
    }

    private String getSignatureHash() {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which populates packageInfo.signatures.
            PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(this.mContext, this.mContext.getPackageName(), 64);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            // Only the first signature is hashed; with none, null is returned and getOAID passes
            // null as the hash.
            if (signatureArr != null && signatureArr.length > 0) {
                byte[] byteArray = signatureArr[0].toByteArray();
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 101));
                byte[] digest = messageDigest.digest(byteArray);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // OR with 256 forces three hex digits, so substring(1, 3) keeps a leading
                    // zero: 0x0A gives 266, then "10a", then "0a", and -1 gives 511, then "1ff",
                    // then "ff".
                    sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                }
                return sb.toString();
            }
            return null;
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, yields null rather than a partial hash.
            return null;
        }
    }

    /**
     * Static accessor the anonymous connection uses to reach this instance's queue.
     */
    public static LinkedBlockingQueue getBinderQueue(SignatureOaidFetcher signatureOaidFetcher) {
        return signatureOaidFetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(Decryptor.decrypt2(new byte[]{}, 148), Decryptor.decrypt2(new byte[]{}, 2)));
            intent.setAction(Decryptor.decrypt2(new byte[]{}, 14));
            // Flag 1 is Context.BIND_AUTO_CREATE.
            boolean bindService = this.mContext.bindService(intent, this.serviceConnection, 1);
            new StringBuilder(Decryptor.decrypt2(new byte[]{}, 63)).append(bindService);
            if (bindService) {
                try {
                    // Waits with no timeout, so getOAID must run off the main thread, where
                    // connection callbacks are delivered.
                    IBinder take = this.binderQueue.take();
                    // The same algorithm name used in getSignatureHash is sent together with the
                    // package name and the hash, which may be null.
                    str = new com.kwad.sdk.core.oaid3.SerIdService.SerIdServiceProxy(take).getSerID(this.mContext.getPackageName(), getSignatureHash(), StringDecoder.decode(new byte[]{}, 101));
                    new StringBuilder(Decryptor.decrypt2(new byte[]{}, 95)).append(str);
                } finally {
                    // In finally, so a successful bind is always undone even when the proxy
                    // throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}
