package ad.base;

/** How opening an ad ended; the native engine is told the ordinal. */
public enum AdConfigHolder {
    SUCCESS,
    FAILURE;

    /** SUCCESS, under the name the request logger reads it by. */
    public static final AdConfigHolder getResults = SUCCESS;
}
