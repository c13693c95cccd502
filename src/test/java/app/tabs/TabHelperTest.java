/*
 * Tests how tab pages are attached and how tabs are looked up. Tab items come from a local factory
 * and supply their page either directly or through an Observable. TabHelper.loadFragments attaches
 * the pages, and filterValid keeps only shown tabs that got one. Two tests first sync a session
 * whose cached response holds a single "video" tab config. They then check lookup by type name,
 * and check that neither TabHelper.createFragment nor a list page keyed "video" can produce a page
 * for that tab. The cache and the repository are reached through statics, so each sync writes the
 * cache before it refreshes.
 */
package app.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.ads.config3.TabConfig;
import app.cache.store2.CacheStore;
import app.crypto2.Decryptor;
import app.sync.state.SyncRepository;
import app.tab.TabItem;
import app.ui.fragment.loader.BaseListFragment;
import io.reactivex.rxjava3.core.Observable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class TabHelperTest {

    /**
     * Builds an anonymous TabItem whose createFragment always returns made and whose
     * observeFragment always returns loaded, so each test chooses the page source by which
     * argument it leaves null; the title is "tab" plus the type, so type 2 gives "tab2".
     */
    private static TabItem tab(int type, boolean shown, Fragment made, Observable<Fragment> loaded) {
        return new TabItem(type, "tab" + type, shown) {
            @Override
            public Fragment createFragment() {
                return made;
            }

            @Override
            public Observable<Fragment> observeFragment() {
                return loaded;
            }
        };
    }

    /** Each shown tab gets its page, made directly or loaded; hidden tabs and tabs whose page failed are left out. */
    @Test
    public void tabsGetTheirPagesAndOnlyShownOnesWithAPageAreKept() {
        Fragment made = new Fragment();
        Fragment loaded = new Fragment();
        // Four cases: a direct page with no stream, a stream-only page, a hidden tab that still
        // has a page, and a stream that errors; the hidden tab's page must not be attached, and
        // the error must not escape loadFragments.
        TabItem direct = tab(1, true, made, null);
        TabItem viaLoader = tab(2, true, null, Observable.just(loaded));
        TabItem hidden = tab(3, false, new Fragment(), null);
        TabItem failing = tab(4, true, null, Observable.error(new IllegalStateException("no page")));
        List<TabItem> tabs = Arrays.asList(direct, viaLoader, hidden, failing);

        // No looper is drained before the assertions, so the pages must already be set when this
        // call returns.
        TabHelper.INSTANCE.loadFragments(tabs);

        assertSame(made, direct.getFragment());
        assertSame(loaded, viaLoader.getFragment());
        assertNull(hidden.getFragment());
        assertNull(failing.getFragment());
        // filterValid keeps the input order and drops both the hidden tab and the one whose page
        // failed, leaving [direct, viaLoader].
        assertEquals(Arrays.asList(direct, viaLoader), TabHelper.INSTANCE.filterValid(tabs));
    }

    /** Syncs a session whose tab config holds a "video" tab. */
    private static void syncSessionWithVideoTab() throws InterruptedException {
        // Writes a canned response into the cache under the decrypted key, for the refresh below
        // to read a tab config with one entry, tab2, of type "video" and sdkType "csj".
        CacheStore.put(Decryptor.decrypt2(new byte[0], 57),
                "{\"code\":200,\"data\":{\"tabConfig\":{\"tab2\":{\"type\":\"video\",\"sdkType\":\"csj\"}}}}");
        // refreshDetail runs under runBlocking on its own thread so the test thread, which owns
        // the main looper under Robolectric, does not block inside the coroutine; afterwards the
        // main looper is drained so work posted back to it can run.
        Thread thread = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> SyncRepository.getInstance().refreshDetail(false, continuation));
            } catch (InterruptedException ignored) {
            }
        });
        thread.start();
        // If the refresh takes longer than 10 s, the test goes on without it instead of hanging.
        thread.join(10_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tabs are read from the synced session's tab config; a tab of a type that has no page source fails. */
    @Test
    public void tabsAreReadFromTheSessionsTabConfig() throws Exception {
        syncSessionWithVideoTab();

        // Lookup matches the type field, not the key tab2; a type absent from the config, such as
        // "news", gives null.
        TabConfig.TabItem video = TabHelper.INSTANCE.findByTypeName("video");
        assertEquals("csj", video.getSdkType());
        assertNull(TabHelper.INSTANCE.findByTypeName("news"));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Throwable[] failure = new Throwable[1];
        // createFragment reports failure through the stream's error callback rather than by
        // throwing; the one-slot array lets the lambda store the error, and the assertion right
        // after relies on it arriving during subscribe.
        TabHelper.INSTANCE.createFragment(activity, video, true).subscribe(f -> { }, e -> failure[0] = e);
        assertTrue(failure[0] instanceof IllegalStateException);
    }

    /**
     * Minimal list page whose key "video" matches the synced tab's type, so it asks for that tab's
     * page.
     */
    public static class VideoListPage extends BaseListFragment {
        @NonNull
        @Override
        public String getKey() {
            return "video";
        }
    }

    /** The list page asks for its tab's page by its key and, when none can be made, shows why instead of a page. */
    @Test
    public void listPageShowsWhyItsTabHasNoPage() throws Exception {
        syncSessionWithVideoTab();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoListPage page = new VideoListPage();
        // commitNow runs the page's lifecycle at once; draining the looper afterwards lets the
        // page's request for its tab page finish.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // With no page to show, the header and icon stay hidden, the progress view is visible, and
        // no child page is added.
        assertEquals(View.GONE, page.getBinding().headerView.getVisibility());
        assertEquals(View.VISIBLE, page.getBinding().progressView.getVisibility());
        assertEquals(View.GONE, page.getBinding().iconView.getVisibility());
        assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
    }
}
