package app.download.params.service

/**
 * The implementation of the app's pluggable service that the service gateway finds by its route.
 */
interface ServiceImpl2 : ServiceListener
