/*
 * Wraps a delegate built from an IAdInterListener. Each lifecycle-style method sends a named
 * command to it, with a Bundle, Context or inflater arguments when it has them. The getters and
 * setTarget simply forward to the delegate. The listener setter must run first with a non-null
 * listener, because until then the field is null and every other call throws a
 * NullPointerException.
 */
package com.baidu.mobads.sdk.internal.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.text.decode.StringDecoder;

import java.util.Map;

import app.crypto2.Decryptor;

public class e implements a {
    private c a;

    public void a(IAdInterListener listener) {
        if (listener != null) {
            // A null listener is ignored and leaves any earlier delegate in place.
            this.a = c.a(listener, this);
        }
    }

    /**
     * Always returns null, so the listener in d writes null back as the event reply.
     */
    @Override
    public Object handleEvent(String msg, String type, Object[] args) {
        return null;
    }

    public void b(@Nullable Bundle bundle) {
        this.a.a(StringDecoder.decode(new byte[]{},176), bundle);
    }

    public void c() {
        this.a.a(StringDecoder.decode(new byte[]{},140));
    }

    public void d() {
        this.a.a(StringDecoder.decode(new byte[]{},150));
    }

    public void e() {
        this.a.a(Decryptor.decrypt2(new byte[]{},60));
    }

    public void f() {
        this.a.a(StringDecoder.decode(new byte[]{},18));
    }

    public void g() {
        this.a.a(Decryptor.decrypt2(new byte[]{},235));
    }

    @Override
    public int getCode() {
        return this.a.getCode();
    }

    @Override
    public Map<String, Object> getData() {
        return this.a.getData();
    }

    @Override
    @NonNull
    public IAdInterListener getDelegator() {
        return this.a.getDelegator();
    }

    @Override
    public String getMessage() {
        return this.a.getMessage();
    }

    @Override
    public Object getTarget() {
        return this.a.getTarget();
    }

    @Override
    public String getType() {
        return this.a.getType();
    }

    @Override
    public void setTarget(Object target) {
        this.a.setTarget(target);
    }

    public void a(Context context) {
        this.a.a(StringDecoder.decode(new byte[]{},138), context);
    }

    public void b() {
        this.a.a(StringDecoder.decode(new byte[]{},236));
    }

    public void a(@Nullable Bundle bundle) {
        this.a.a(StringDecoder.decode(new byte[]{},169), bundle);
    }

    @Nullable
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        // The delegate's result is returned only if it is a View. Any other object, or null, gives
        // null.
        Object object = this.a.a(StringDecoder.decode(new byte[]{},1), inflater, container, bundle);
        return object instanceof View ? (View)object : null;
    }

    public void a() {
        this.a.a(StringDecoder.decode(new byte[]{},118));
    }
}
