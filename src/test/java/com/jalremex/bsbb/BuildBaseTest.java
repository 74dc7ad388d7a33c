/*
 * Checks base wiring of the build under Robolectric. It verifies that static int resource ids held
 * in library holder classes name resources of the matching entry and type, and that calls made
 * through HttpApi carry the token, app id and user agent headers. It also checks how StringUtils
 * builds the user id and formats prices. The token and user id tests first assert the empty state
 * and then write to CacheManager, so they need each test to start with nothing stored under those
 * keys.
 */
package com.jalremex.bsbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import com.jalremex.bsbb.app.App;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.bean.PageCheckBean;
import com.jalremex.bsbb.model.http.ApiHost;
import com.jalremex.bsbb.model.http.HttpApi;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.model.http.TokenInterceptor;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.UserAgentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BuildBaseTest extends AppTestCase {

    @Test
    public void heldResourceIdsNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Each row pairs a holder class with the resource type its ids must have. getFields
        // returns public members only, so only public fields are looked at.
        Object[][] holders = {
                {com.hjq.dialog.ViewIds.class, "id"},
                {com.hjq.dialog.DrawableIds.class, "drawable"},
                {lib.design.material.res.DrawableIds.class, "drawable"},
                {com.hjq.dialog.MipmapIds.class, "mipmap"},
                {lib.adapter.res.QuickViewLayouts.class, "layout"}};
        int checked = 0;
        for (Object[] holder : holders) {
            for (Field f : ((Class<?>) holder[0]).getFields()) {
                // Instance fields and non-int constants are skipped, so getInt(null) is only
                // reached for static ints, where a null receiver is allowed.
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                int id = f.getInt(null);
                // The type assertion carries the field name as its message, so a mismatch names
                // the field at fault.
                assertEquals(f.getName(), res.getResourceEntryName(id));
                assertEquals(f.getName(), holder[1], res.getResourceTypeName(id));
                checked++;
            }
        }
        // The total must equal the exact number of fields checked across all five holders, so
        // adding or removing a held id in any holder changes it.
        assertEquals(404 + 233 + 112 + 20 + 1, checked);
    }

    @Test
    public void tokenInterceptorSendsTheStoredTokenToTheServer() throws Exception {
        // Both checks make the calls below go to the local server named by ApiHost.baseUrl.
        assertTrue(ApiUrls.orderListUrl.startsWith(ApiHost.baseUrl));
        assertTrue(ApiHost.baseUrl.startsWith("http://localhost:"));
        List<Request> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor(UserAgentUtils.getUserAgent()))
                .addNetworkInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                })
                .build();
        HttpApi api = new Retrofit.Builder().baseUrl(ApiHost.baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(HttpApi.class);

        // no token yet: the header is empty and the server asks to sign in again
        HttpResponse<PageCheckBean> anonymous = api.getPageCheck().execute().body();
        assertEquals("请先登录", anonymous.getMsg());
        assertEquals(101, anonymous.getCode());
        assertEquals("", sent.get(0).header("bsb-tk"));
        assertEquals("1", sent.get(0).header("bsb-app-id"));
        assertEquals("Android" + android.os.Build.VERSION.RELEASE + "/Version1.0.0", sent.get(0).header("User-Agent"));

        // Storing the token under "user_token" before the second call is what makes the
        // interceptor send it. The server then answers with success and one order to do.
        CacheManager.getInstance(App.getInstance()).put("user_token", "tk-1001");
        HttpResponse<PageCheckBean> signedIn = api.getPageCheck().execute().body();
        assertEquals("tk-1001", sent.get(1).header("bsb-tk"));
        assertTrue(signedIn.isSuccess());
        assertEquals(1, signedIn.getData().todoOrderCount);
    }

    @Test
    public void theUserIdTakesItsPrefixOnceStored() {
        // With no "user_id" stored the result is empty, not a bare prefix. Once "42" is stored it
        // reads "1-42".
        assertEquals("", StringUtils.getUserId());
        CacheManager.getInstance(App.getInstance()).put("user_id", "42");
        assertEquals("1-42", StringUtils.getUserId());
    }

    @Test
    public void formatPriceReadsHundredths() {
        // Amounts are read as hundredths, from integers or strings: 12345 gives "123.45", and 5
        // gives "0.05". Zeros after the point are dropped once the value reaches a whole unit, so
        // 150 gives "1.5" and 100 gives "1". Negative strings keep their sign, so "-105" gives
        // "-1.05".
        assertEquals("0.00", StringUtils.formatPrice(null));
        assertEquals("0.05", StringUtils.formatPrice(5));
        assertEquals("0.99", StringUtils.formatPrice("99"));
        assertEquals("123.45", StringUtils.formatPrice(12345));
        assertEquals("1.5", StringUtils.formatPrice(150));
        assertEquals("1", StringUtils.formatPrice(100));
        assertEquals("-0.05", StringUtils.formatPrice("-5"));
        assertEquals("-1.05", StringUtils.formatPrice("-105"));
    }
}
