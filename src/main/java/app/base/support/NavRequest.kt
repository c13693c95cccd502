package app.base.support

/**
 * What the router hands back for a page request.
 */
interface NavRequest
