/*
 * Supplies a default IServiceProxy whose create, destroy and rebind callbacks do nothing, and
 * whose bind callback returns no binder. Start and unbind forward to the superclass behaviour of a
 * BaseProxyService and reject any other Service.
 */
package com.kwad.sdk.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;
import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

public abstract class ProxyServiceAdapter implements IServiceProxy {
   public ProxyServiceAdapter() {
      super();
   }
   @Override
   public IBinder onBind(@NonNull Service service, Intent intent) {
      // Returning null means a client that binds gets no IBinder unless a subclass overrides this
      // method.
      return null;
   }
   @Override
   public void onCreate(@NonNull Service service) {
   }
   @Override
   public void onDestroy(@NonNull Service service) {
   }
   // Only proxy services can forward to the real Service implementation.
   @Override
   public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId) {
      // Any other Service type throws a RuntimeException whose message begins with the service's
      // string form.
      if (service instanceof BaseProxyService) {
         return ((BaseProxyService) service).superOnStartCommand(intent, flags, startId);
      } else {
         throw new RuntimeException(service + StringDecoder.decode(new byte[]{}, 121));
      }
   }
   @Override
   public boolean onUnbind(Service service, Intent intent) {
      // Follows the same rule as onStartCommand: unbinding is forwarded only for a
      // BaseProxyService, and anything else throws.
      if (service instanceof BaseProxyService) {
         return ((BaseProxyService) service).superOnUnbind(intent);
      } else {
         throw new RuntimeException(service + Decryptor.decrypt2(new byte[]{}, 47));
      }
   }
   @Override
   public void onRebind(@NonNull Service service, Intent intent) {
   }
}
