package com.jalremex.bsbb;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.ui.service.TheUserServiceDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Services and orders: a service's detail, sharing, contacting, reviews, the store, photos, an
 * order's and a refund's details.
 */
public class ServicesTest extends AppTestCase {

    private void openService(String id, String sellerId) {
        host.open(new Intent(RuntimeEnvironment.getApplication(), TheUserServiceDetailsActivity.class)
                .putExtra("id", id).putExtra("userId", sellerId));
    }

    @Test
    public void aServiceShowsWhatTheServerComputed() {
        signIn("tk-1001", "1001");
        cache().put("lat", "31.2304");
        cache().put("lng", "121.4737");
        openService("3002", "2001");
        System.out.println(host.screen());
        assertTrue(host.texts().size() > 3);
    }
}
