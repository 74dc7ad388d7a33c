package com.jalremex.bsbb.model.http;

public interface ApiHost {
    String BASE_URL = "https://backend.example/api/";

    /**
     * The server the app talks to: BASE_URL unless the system property "bsbb.baseUrl" names
     * another one (it must end with "/").
     */
    String baseUrl = System.getProperty("bsbb.baseUrl", BASE_URL);
}
