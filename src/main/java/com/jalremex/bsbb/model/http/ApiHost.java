package com.jalremex.bsbb.model.http;

public interface ApiHost {
    String BASE_URL = "https://backend.example/api/";
}
