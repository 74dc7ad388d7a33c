/*
 * Keeps strings and Java-serialized objects in two private SharedPreferences files, so the same
 * key can hold a string and an object separately. Objects are serialized, Base64-encoded and
 * stored as text, then decoded the reverse way when read. One shared instance is kept per
 * application context. remove clears a key from both files.
 */
package com.jalremex.bsbb.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地缓存：字符串和可序列化对象，保存在应用的私有存储里，重启后仍在。
 */
public class CacheManager {
    private static CacheManager instance;

    private final Context context;
    private final SharedPreferences strings;
    private final SharedPreferences objects;

    private CacheManager(Context context) {
        this.context = context;
        strings = context.getSharedPreferences("cache_strings", Context.MODE_PRIVATE);
        objects = context.getSharedPreferences("cache_objects", Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new manager is built when none exists yet or when the held one belongs to a different
        // application context.
        if (instance == null || instance.context != app) {
            instance = new CacheManager(app);
        }
        return instance;
    }

    public void put(String key, String value) {
        strings.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void put(String key, Serializable value) {
        // Storing null deletes the key from both files instead of writing an empty value.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the encoded text on one line; getObject must decode with the same
            // flag.
            objects.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A key that was never stored reads as "".
     */
    public String getString(String key) {
        // Only the strings file is read, so objects stored with put(String, Serializable) are not
        // visible here.
        return strings.getString(key, "");
    }

    public String get(String key) {
        return getString(key);
    }

    public Object getObject(String key) {
        String data = objects.getString(key, null);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void remove(String key) {
        // Both edits are applied asynchronously.
        strings.edit().remove(key).apply();
        objects.edit().remove(key).apply();
    }
}
