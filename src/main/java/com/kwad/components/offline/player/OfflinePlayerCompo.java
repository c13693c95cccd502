/*
 * Loads the offline player plugin and, once the plugin reports a successful init, registers in
 * ComponentsManager an AdWaynePlayerComponent that wraps the plugin. The loader base class drives
 * the flow: isEnabled gates loading, the plugin identity getters describe what to load, and
 * onCompoLoaded hands the loaded plugin to initPlayer. A single instance lives in Holder, and
 * initOfflineCompo is the static entry that calls init on it.
 */
package com.kwad.components.offline.player;

import android.content.Context;
import android.os.Build;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.player.AdWaynePlayerComponent;
import com.kwad.components.core.offline.OfflineCompoLoader;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.service.ServiceProvider;
import com.security.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class OfflinePlayerCompo extends OfflineCompoLoader {
   /**
    * The byte argument is ignored; it only gives Holder a callable constructor while the
    * no-argument one stays private.
    */
   public OfflinePlayerCompo(byte marker) {
      this();
   }

   private OfflinePlayerCompo() {
   }

   @InvokeBy(
      invokerClass = com.kwad.components.core.offline.init.OfflineCompoInitializer.class,
      methodId = "initOC"
   )
   public static void initOfflineCompo(Context context) {
      getCompo().init(context);
   }

   /**
    * Holder's static field is created when Holder is first used, so JVM class initialization
    * builds the instance lazily and exactly once.
    */
   private static OfflinePlayerCompo getCompo() {
      return OfflinePlayerCompo.Holder.getInstance();
   }

   private void initPlayer(final Context context, final IAdWaynePlayerOfflineCompo compo) {
      // A fresh PlayerInitConfig supplies the plugin's native-library loader and wrapper.
      compo.init(context, new PlayerInitConfig(), new InitCallBack() {
         @Override
         public final void onError(int code) {
            OfflinePlayerCompo.this.reportError(code);
         }

         @Override
         public final void onSuccess(boolean loaded) {
            try {
               // Registration happens only on success, so no player component exists after
               // onError; any throwable here is reported rather than escaping into the plugin's
               // callback.
               ComponentsManager.register(AdWaynePlayerComponent.class, new AdWaynePlayerComponentImpl(compo));
               OfflinePlayerCompo.this.reportPluginVersion();
            } catch (Throwable throwable) {
               ServiceProvider.reportSdkCaughtException(throwable);
            }
         }
      });
   }

   @Override
   public final String getCompoClassName() {
      return StringDecoder.decode(new byte[]{}, 170);
   }

   @Override
   public final String getIdcHost() {
      return Decryptor.decrypt(new byte[]{}, 189);
   }

   @Override
   public final void onCompoLoaded(Context context, boolean initFlag, IOfflineCompo compo) {
      // The cast assumes the loaded plugin implements IAdWaynePlayerOfflineCompo; any other type
      // throws ClassCastException here.
      this.initPlayer(context, (IAdWaynePlayerOfflineCompo)compo);
   }

   @Override
   public final boolean isEnabled() {
      int minSdkVersion = HostKeywordProvider.getInt(ConfigItemRegistry.intItemTwentyFour);
      int sdkInt = Build.VERSION.SDK_INT;
      boolean enabled;
      // All three checks must hold: SDK 28 with a configured minimum of 21 and the flag true
      // enables the plugin, while SDK 17 is rejected whatever the configuration says.
      if (sdkInt >= 18 && sdkInt >= minSdkVersion && HostKeywordProvider.getBoolean(ConfigItemRegistry.booleanItemFalseThirtieth).booleanValue()) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   @Override
   public final String getPluginExtra() {
      return Decryptor.decrypt(new byte[]{}, 36);
   }

   @Override
   public final String getPluginKey() {
      return Decryptor.decrypt(new byte[]{}, 29);
   }

   @Override
   public final String getPluginName() {
      return StringDecoder.decode(new byte[]{}, 42);
   }

   @Override
   public final String getPluginVersion() {
      return StringDecoder.decode(new byte[]{}, 85);
   }

   @Override
   public final String getScene() {
      return StringDecoder.decode(new byte[]{}, 5);
   }

   @Override
   public final String getTag() {
      return StringDecoder.decode(new byte[]{}, 94);
   }

   // Holds the single shared instance.
   public static final class Holder {
      private static final OfflinePlayerCompo INSTANCE = new OfflinePlayerCompo((byte)0);

      public static OfflinePlayerCompo getInstance() {
         return INSTANCE;
      }
   }
}
