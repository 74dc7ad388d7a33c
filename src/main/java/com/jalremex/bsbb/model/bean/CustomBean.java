/*
 * Holds a single public url string, Serializable like the other beans.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class CustomBean implements Serializable {
    /**
     * url : string
     */

    public String url;
}
