package app.concurrent.future.api.listenable

import com.google.common.util.concurrent.ListenableFuture

/** A future that takes listeners: the ListenableFuture that WorkManager and the camera provider hand out. */
typealias CameraProviderFuture<V> = ListenableFuture<V>
