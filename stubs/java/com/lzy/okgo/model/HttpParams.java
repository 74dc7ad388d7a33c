/*
 * Stand-in for OkGo 3.x (not served): request parameters, each key with one or more string values
 * kept in insertion order. Null keys and values are dropped, as OkGo drops null params.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    /** Key to its values; a key sent several times has several values. */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /** Sets key to this single value, replacing earlier values of the key. */
    public void put(String key, String value) {
        if (key == null || value == null) return;
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    /** Copies every key of other into these params, replacing the values those keys had here. */
    public void put(HttpParams other) {
        if (other == null) return;
        for (Map.Entry<String, List<String>> entry : other.urlParamsMap.entrySet()) {
            urlParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    /** Adds every non-null value under key, so the key is sent once per value. */
    public void putUrlParams(String key, List<String> values) {
        if (key == null || values == null) return;
        for (String value : values) {
            if (value == null) continue;
            List<String> list = urlParamsMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                urlParamsMap.put(key, list);
            }
            list.add(value);
        }
    }
}
