package app.model2;

/** What a download is to show: its notification level, flags, priority, title line, address and visibility. */
public class ParcelInfo {
    public int level;
    public int flags;
    public int priority;
    public String subtitle;
    public String url;
    public int visible;
}
