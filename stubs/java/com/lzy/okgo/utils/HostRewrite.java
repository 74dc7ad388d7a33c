/*
 * Stand-in for OkGo 3.x (not served): test-machine host rewriting, not part of OkGo's API.
 *
 * The app hard-codes some hosts under ".example" (e.g. the APK download host
 * static.downloads.example). When the system property "bsbb.hostsBase" is set (for instance
 * "http://localhost:PORT/hosts/"), a URL whose host ends with ".example" is rewritten to
 * <hostsBase><host><path>?<query>, so such requests reach the local stub server. Every other URL,
 * including the app's API on its configured base URL, is left as it is.
 */
package com.lzy.okgo.utils;

import okhttp3.HttpUrl;

public final class HostRewrite {
    private static final String PROPERTY = "bsbb.hostsBase";

    private HostRewrite() {
    }

    public static String rewrite(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) return url;
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || !parsed.host().endsWith(".example")) return url;
        String query = parsed.encodedQuery();
        return base + parsed.host() + parsed.encodedPath() + (query == null ? "" : "?" + query);
    }
}
