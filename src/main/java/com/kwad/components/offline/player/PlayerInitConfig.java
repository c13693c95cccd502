/*
 * Supplies the player plugin's init configuration: a native-library loader that forwards to
 * SoLibraryLoader and a new OfflineCompoWrapper built from a decoded name.
 */
package com.kwad.components.offline.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.offline.init.impl.OfflineCompoWrapper;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.soloader.SoLibraryLoader;
import com.security.strings.StringDecoder;

public final class PlayerInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {
   @Override
   public final ISoLoader soLoader() {
      return new ISoLoader() {
         @Override
         public final void loadSo(Context context, @NonNull SoLoadListener listener) {
            // The listener is passed through unchanged, so load results reach the plugin directly.
            SoLibraryLoader.load(context, listener);
         }
      };
   }

   @Override
   public final IOfflineCompoWrapper wrapper() {
      // Each call builds a new wrapper rather than reusing one.
      return new OfflineCompoWrapper(StringDecoder.decode(new byte[]{}, 42));
   }
}
