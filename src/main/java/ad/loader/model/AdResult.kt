package ad.loader.model

/**
 * A load the ad loader keeps running for its request.
 */
interface AdResult
