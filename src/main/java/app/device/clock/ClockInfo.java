package app.device.clock;

/** The time (ms) that the stats cache marks as the start of its counting. */
public class ClockInfo {
    private static final ClockInfo INSTANCE = new ClockInfo();
    public long timestamp;

    private ClockInfo() {
    }

    public static ClockInfo getInstance() {
        return INSTANCE;
    }
}
