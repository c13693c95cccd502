package app.feed.cards

/**
 * A store the ad loader's storage engine created by name.
 */
interface StoreHandle
