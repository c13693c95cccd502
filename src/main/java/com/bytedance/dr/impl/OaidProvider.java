/*
 * Obtains an OAID token by binding to an external service and sending the caller's package name
 * and signing-certificate digest in a hand-built binder transaction. A cached version check on an
 * installed package decides whether this provider answers itself or hands off to the optional
 * fallback OaidApi. getName, getOaid and support each consult versionCheck first. Only support
 * passes a Context into it, and create needs that Context.
 */
package com.bytedance.dr.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CachedValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceCall;
import com.bytedance.bdtracker.StringConcat;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.IConfigListener;
import com.strings.decoding.StringDecoder;

import java.security.MessageDigest;

import app.crypto2.Decryptor;

public final class OaidProvider implements OaidApi {
    public final OaidApi fallback;

    /**
     * Yields true only when the package is found with a version code of at least 1. A missing
     * package or any thrown error yields false. create reads the Context from params[0], so a call
     * with no argument throws inside the try and also yields false.
     */
    public CachedValue<Boolean> versionCheck = new CachedValue<Boolean>() {
        @Override
        public Boolean create(Object... params) {
            String packageName = Decryptor.decrypt2(new byte[]{}, 237);
            try {
                Context context = (Context) params[0];
                PackageInfo pkgInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                if (pkgInfo != null) {
                    long version;
                    // Android P and later expose the full 64-bit long version code; earlier
                    // releases only have the int versionCode field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        version = pkgInfo.getLongVersionCode();
                    } else {
                        version = pkgInfo.versionCode;
                    }
                    LoggerImpl.global().debug(StringDecoder.decrypt(new byte[]{}, 98) + version);
                    return version >= 1;
                } else {
                    LoggerImpl.global().warn(StringDecoder.decrypt(new byte[]{}, 206));
                    return false;
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, StringDecoder.decrypt(new byte[]{}, 8), e, packageName);
                return false;
            }
        }
    };

    public OaidProvider(OaidApi fallback) {
        this.fallback = fallback;
    }

    @Override
    public String getName() {
        // Without a fallback, this provider's own name is returned even when the version check
        // fails.
        if (fallback != null) {
            if (!versionCheck.get()) {
                return fallback.getName();
            }
        }
        return Decryptor.decrypt2(new byte[]{}, 149);
    }

    @Override
    public Result getOaid(@NonNull final Context context) {
        // check oaid supported or not.
        if (fallback != null) {
            if (!versionCheck.get()) {
                return fallback.getOaid(context);
            }
        }
        Intent intent = new Intent();
        // The explicit component plus action targets one specific remote service for ServiceCall
        // to bind.
        intent.setComponent(new ComponentName(StringDecoder.decrypt(new byte[]{}, 69), Decryptor.decrypt2(new byte[]{}, 143)));
        intent.setAction(StringDecoder.decrypt(new byte[]{}, 233));
        // t0 lets handle log how long binding and signature hashing took before the transaction
        // starts.
        final long t0 = System.currentTimeMillis();
        LoggerImpl.global().debug(Decryptor.decrypt2(new byte[]{}, 1));
        // ServiceCall binds with this intent, converts the binder through asInterface and runs
        // handle. call() returns handle's string, which is null when the service or the signature
        // is missing.
        String token = new ServiceCall<IConfigListener, String>(context, intent, new ServiceCall.Handler<IConfigListener, String>() {
            @Override
            public IConfigListener asInterface(IBinder iBinder) {
                return IConfigListener.ConfigListenerStub.asInterface(iBinder);
            }

            @Override
            public String handle(IConfigListener mService) throws RemoteException {
                if (mService != null) {
                    String signature = getSignatureDigest(context);
                    LoggerImpl.global().debug(StringConcat.concat(StringDecoder.decrypt(new byte[]{}, 207), signature));
                    // With no signature digest, no transaction is sent and the token stays null.
                    if (!TextUtils.isEmpty(signature)) {
                        LoggerImpl.global().debug(StringConcat.builder(StringDecoder.decrypt(new byte[]{}, 128)).append(System.currentTimeMillis() - t0).toString());
                        String packageName = context.getPackageName();
                        String extra = StringDecoder.decrypt(new byte[]{}, 112);
                        // The cast assumes asInterface returned the proxy class, which exposes
                        // mRemote for the raw transaction below.
                        IConfigListener.ConfigListenerStub.ConfigListenerProxy proxy = (IConfigListener.ConfigListenerStub.ConfigListenerProxy) mService;
                        // Transaction 1 on the remote binder: package name, signature digest, extra argument
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // The remote side reads the interface token and the three strings in
                            // exactly this order, so reordering these writes breaks the call.
                            data.writeInterfaceToken(Decryptor.decrypt2(new byte[]{}, 121));
                            data.writeString(packageName);
                            data.writeString(signature);
                            data.writeString(extra);
                            proxy.mRemote.transact(1, data, reply, 0);
                            // readException rethrows any exception the remote side reported before
                            // the reply string is read.
                            reply.readException();
                            return reply.readString();
                        } finally {
                            // Recycling in finally returns both parcels to the pool even when
                            // transact throws.
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
                return null;
            }
        }).call();

        // The Result itself is never null here, but its oaid may be null.
        Result result = new Result();
        result.oaid = token;
        return result;
    }

    @Override
    public boolean support(Context context) {
        if (context == null) return false;
        // Passing the context here lets the cached check actually run create with a Context.
        Boolean support = versionCheck.get(context);
        LoggerImpl.global().debug(StringDecoder.decrypt(new byte[]{}, 189) + support);
        // The fallback is asked only when the check fails, and its support is evaluated twice:
        // once for the log and once for the return value.
        if(fallback != null && !support) {
            LoggerImpl.global().debug(StringConcat.builder(StringDecoder.decrypt(new byte[]{}, 42)).append(fallback.support(context)).toString());
            return fallback.support(context);
        }
        return support;
    }

    /**
     * Hashes the first signing certificate of the calling app and returns it as lowercase hex, two
     * characters per byte. Returns null when package info, signatures or the digest algorithm are
     * unavailable.
     */
    public final String getSignatureDigest(Context context) {
        Signature[] signatures = null;
        try {
            PackageInfo pi = PackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (pi != null) {
                signatures = pi.signatures;
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, Decryptor.decrypt2(new byte[]{}, 53), e);
        }

        if (signatures != null && signatures.length > 0) {
            byte[] digest = signatures[0].toByteArray();
            try {
                MessageDigest md = MessageDigest.getInstance(Decryptor.decrypt2(
                        new byte[]{},
                        129));
                if (md != null) {
                    byte[] hash = md.digest(digest);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : hash) {
                        // Setting bit 256 forces three hex digits so leading zeros survive, e.g. b
                        // = -1 gives 511, "1ff", "ff", and b = 10 gives 266, "10a", "0a".
                        stringBuilder.append(Integer.toHexString((256 | (b & 255))).substring(1, 3));
                    }
                    return stringBuilder.toString();
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, StringDecoder.decrypt(new byte[]{}, 198), e);
            }
        }
        return null;
    }
}
