package com.jalremex.bsbb;

import com.jalremex.bsbb.app.App;
import com.jalremex.bsbb.component.CacheManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.openapi.WXStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.host.AppHost;
import stub.server.StubServer;

/**
 * Base of the tests: the stub server runs before any app class reads ApiHost.baseUrl, each test
 * starts from its seed data with no one signed in, and the host drives the app as a phone would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected AppHost host;

    @BeforeClass
    public static void startServer() {
        StubServer.shared();
    }

    @Before
    public void resetWorld() {
        host = new AppHost();
        server().reset();
        WXStandIn.reset();
        TIMManager.getInstance().clear();
        // Glide keeps the cache folder of the test that first used it
        com.bumptech.glide.Glide.tearDown();
        System.clearProperty("bsbb.wechat.account");
    }

    /** Closes the app, so no screen of this test hears the next one's events. */
    @After
    public void closeApp() {
        host.close();
    }

    protected static StubServer server() {
        return StubServer.shared();
    }

    protected static CacheManager cache() {
        return CacheManager.getInstance(App.getInstance());
    }

    /** Signs in as the seeded user with this token, as a finished WeChat sign-in leaves the cache. */
    protected static void signIn(String token, String userId) {
        cache().put("user_token", token);
        cache().put("user_id", userId);
        cache().put("guide", "true");
        cache().put("customUrl", "/h5_native?loadUrl=" + android.net.Uri.encode("http://h5.service.example/#/customerService"));
    }
}
