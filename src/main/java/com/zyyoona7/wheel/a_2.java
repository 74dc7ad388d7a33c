package com.zyyoona7.wheel;

/**
 * Single-method interface; implementations return one string from a().
 */
public interface a_2 {
    String a();
}
