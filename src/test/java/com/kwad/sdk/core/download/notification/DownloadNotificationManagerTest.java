/*
 * Starts a download through DownloadTaskManager from a local file URI into a temporary folder. It
 * polls until DownloadParamsCache holds params for the target path. It then checks the written
 * bytes, the kept params' size and task id, and that InstallTipsManager returns the same ad
 * template.
 */
package com.kwad.sdk.core.download.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.DownloadTaskManager;
import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.core.DownloadParamsCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.install.InstallTipsManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

/**
 * An app download started through the SDK's download manager (wired to DownloadNotificationManager at SDK init)
 * fetches a real local file; the manager's finished-download notification keeps the download's params for the
 * install step, and the finished download's ad goes to the install tips.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "90010", "Demo app");
    }

    /**
     * mFileUrl is a file: URI, so the bytes come from disk rather than a network; filePath is
     * where the manager writes, and the cache is keyed by that path.
     */
    private DownloadParams params(File source, File target, String downloadId) {
        DownloadParams params = new DownloadParams();
        params.mFileUrl = source.toURI().toString();
        params.filePath = target.getPath();
        params.mAppName = "Demo game";
        params.mDownloadid = downloadId;
        return params;
    }

    @Test
    public void finishedDownloadKeepsItsParamsForInstallAndGoesToInstallTips() throws Exception {
        // 300 KiB of random bytes from fixed seed 7, so every run writes the same 307200 bytes
        // that mAppSize must later equal.
        byte[] apk = new byte[300 * 1024];
        new Random(7).nextBytes(apk);
        File source = folder.newFile("game.apk");
        Files.write(source.toPath(), apk);
        File target = new File(folder.getRoot(), "downloads/game.apk");
        AdTemplate ad = new AdTemplate();
        AdInfo info = new AdInfo();
        // The ad's downloadFilePath is the same target path the download writes to.
        info.downloadFilePath = target.getPath();
        ad.adInfoList = new ArrayList<>();
        ad.adInfoList.add(info);

        int id = DownloadTaskManager.getInstance().startDownload(params(source, target, "d1"), ad);
        DownloadTask task = DownloadTaskManager.getInstance().getTask(id);
        // Polls up to 500 rounds of 10 ms (about 5 s) because the download ends asynchronously;
        // each round idles the main looper so posted work runs, and the loop stops once params for
        // the target path appear.
        for (int i = 0; i < 500 && DownloadParamsCache.getInstance().getDownloadParams(target.getPath()) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        DownloadParams kept = DownloadParamsCache.getInstance().getDownloadParams(target.getPath());
        assertEquals(apk.length, kept.mAppSize);
        assertEquals(id, kept.mTaskId);
        // Same instance, not a copy: the finished download hands the very template passed to
        // startDownload to the install tips.
        assertSame(ad, InstallTipsManager.getInstance().findValidTemplate());
    }
}
