/*
 * Hostname check installed on OKHttpFactory's client: verify returns whatever HttpsURLConnection's
 * default hostname verifier decides for the same host and session.
 */
package com.jalremex.bsbb.model.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AppHostnameVerifier implements HostnameVerifier {

    final OKHttpFactory factory;

    AppHostnameVerifier(final OKHttpFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
