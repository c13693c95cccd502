package app.logging.core

/** The app's tagged logger, [CacheWorker], under the name its callers use. */
typealias TaggedLogger = CacheWorker
