/*
 * Wraps a framework ContextThemeWrapper so that the application context, class loader, resources,
 * system services and theme each pass through helpers in a, together with a package string kept
 * from construction. Calls for the base and delegated context, and component-callback
 * registration, go straight to the wrapped context. The theme id starts as whatever y.a yields at
 * construction, and setTheme replaces it. getTheme caches its built theme in anw and rebuilds it
 * only while that cache is null or is the same object as the superclass theme.
 */
package com.kwad.library.b.c;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.kwad.sdk.utils.y;
import com.text.codec.StringDecoder;

public final class c extends ContextThemeWrapper  implements b {
   /**
    * Theme cached by getTheme; it is null until the first call.
    */
   private Resources.Theme anw;
   private final ContextThemeWrapper anv;
   private String any;
   /**
    * Theme resource id handed to a when the theme is built; it stays 0 if the constructor lookup
    * fails or yields null.
    */
   private int anx;

   public c(ContextThemeWrapper contextThemeWrapper, String pluginPackage) {
      // The superclass gets theme id 0, and the id actually used is tracked separately in anx.
      super(contextThemeWrapper, 0);
      this.anv = contextThemeWrapper;
      this.any = pluginPackage;

      try {
         // Any Throwable from this lookup or from the Integer cast is swallowed, which leaves anx
         // at 0.
         Object fetchProvider = y.a(contextThemeWrapper, StringDecoder.decode(new byte[0], 119), StringDecoder.decode(new byte[0], 23));
         if (fetchProvider != null) {
            this.anx = (Integer) fetchProvider;
         }
      } catch (Throwable e) {
      }
   }

   @Override
   public final Context getApplicationContext() {
      Context wrappedContext = a.f(this.anv.getApplicationContext(), this.any);
      return wrappedContext;
   }

   @Override
   public final Context getBaseContext() {
      return this.anv;
   }

   @Override
   public final ClassLoader getClassLoader() {
      ClassLoader wrapLoader = a.a(super.getClassLoader(), this.any);
      return wrapLoader;
   }

   @Override
   public final Context getDelegatedContext() {
      return this.anv;
   }

   @Override
   public final Resources getResources() {
      Resources wrapResources = a.a(this.anv.getResources(), this.any);
      return wrapResources;
   }

   @Override
   public final Object getSystemService(String serviceName) {
      // The wrapper itself, not the wrapped context, goes in as the third argument.
      Object wrapSystemService = a.wrapSystemService(this.anv.getSystemService(serviceName), serviceName, this);
      return wrapSystemService;
   }

   @Override
   public final Resources.Theme getTheme() {
      Resources.Theme superTheme = null;

      try {
         // A failure is printed and leaves superTheme null, and that null is still passed to a.
         superTheme = super.getTheme();
      } catch (Exception e) {
         e.printStackTrace();
      }

      // build the wrapped theme when there is none yet or it is still the base theme
      if (this.anw == null || this.anw == superTheme) {
         this.anw = a.a(superTheme, this.anw, this.anx, this.any);
      }

      return this.anw;
   }

   @Override
   public final void registerComponentCallbacks(ComponentCallbacks callbacks) {
      this.anv.registerComponentCallbacks(callbacks);
   }

   @Override
   public final void setTheme(int themeResId) {
      // The id is recorded before the superclass call so that a later rebuild in getTheme uses the
      // new id.
      this.anx = themeResId;
      super.setTheme(themeResId);
   }

   @Override
   public final void unregisterComponentCallbacks(ComponentCallbacks callbacks) {
      this.anv.unregisterComponentCallbacks(callbacks);
   }
}
