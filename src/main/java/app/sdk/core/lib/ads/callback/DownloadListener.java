package app.sdk.core.lib.ads.callback;

/** Told the progress of an ads.plugin.Downloader. */
public interface DownloadListener {
}
