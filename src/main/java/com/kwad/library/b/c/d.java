/*
 * Plays the same role as c but for the AndroidX ContextThemeWrapper. The application context,
 * class loader, resources, system services and theme are returned after passing through helpers in
 * a along with a package string kept from construction. Calls for the base and delegated context,
 * and component-callback registration, go straight to the wrapped context. Unlike c, the
 * superclass starts with the wrapped context's own theme resource id. getTheme keeps its built
 * theme in anw and rebuilds it only while that cache is null or identical to the superclass theme,
 * so once a returns a distinct object, that object is reused.
 */
package com.kwad.library.b.c;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwad.sdk.utils.y;
import com.text.codec.StringDecoder;

import strings.guard.crypto.codec.text.StringCipher;

/**
 * getThemeResId is a library-restricted AndroidX method, which is why the lint check is
 * suppressed.
 */
@SuppressLint({"RestrictedApi"})
public final class d extends ContextThemeWrapper  implements b {
   private Resources.Theme anw;
   private final ContextThemeWrapper anz;
   private String any;
   // Starts at 0 and is overwritten by the constructor lookup when it yields a value, and later by
   // setTheme.
   private int anx;

   public d(ContextThemeWrapper contextThemeWrapper, String pluginPackage) {
      super(contextThemeWrapper, contextThemeWrapper.getThemeResId());
      this.anz = contextThemeWrapper;
      this.any = pluginPackage;

      try {
         // Any Throwable here, including a failed Integer cast, is ignored, and anx keeps its
         // value of 0.
         Object fetchProvider = y.a(contextThemeWrapper, StringDecoder.decode(new byte[0], 95), StringCipher.decrypt(new byte[0], 20));
         if (fetchProvider != null) {
            this.anx = (Integer) fetchProvider;
         }
      } catch (Throwable e) {
      }

   }

   @Override
   public final Context getApplicationContext() {
      Context wrappedContext = a.f(this.anz.getApplicationContext(), this.any);
      return wrappedContext;
   }

   @Override
   public final Context getBaseContext() {
      return this.anz;
   }

   @Override
   public final ClassLoader getClassLoader() {
      // Starts from the superclass loader rather than asking the wrapped context directly.
      ClassLoader classLoader = a.a(super.getClassLoader(), this.any);
      return classLoader;
   }

   @Override
   public final Context getDelegatedContext() {
      return this.anz;
   }

   @Override
   public final Resources getResources() {
      Resources wrapResources = a.a(this.anz.getResources(), this.any);
      return wrapResources;
   }

   @Override
   public final Object getSystemService(String serviceName) {
      Object serviceObj = a.wrapSystemService(this.anz.getSystemService(serviceName), serviceName, this);
      return serviceObj;
   }

   @Override
   public final Resources.Theme getTheme() {
      Resources.Theme superTheme = null;

      try {
         superTheme = super.getTheme();
      } catch (Exception e) {
         e.printStackTrace();
      }

      // build the wrapped theme when there is none yet or it is still the base theme
      if (this.anw == null || this.anw == superTheme) {
         // The previous cache is passed as well, so a receives the old theme even when it equals
         // the superclass one.
         this.anw = a.a(superTheme, this.anw, this.anx, this.any);
      }

      return this.anw;
   }

   @Override
   public final void registerComponentCallbacks(ComponentCallbacks callbacks) {
      this.anz.registerComponentCallbacks(callbacks);
   }

   @Override
   public final void setTheme(int themeResId) {
      // The id is stored first so that the next rebuild in getTheme uses it.
      this.anx = themeResId;
      super.setTheme(themeResId);
   }

   @Override
   public final void unregisterComponentCallbacks(ComponentCallbacks callbacks) {
      this.anz.unregisterComponentCallbacks(callbacks);
   }
}
