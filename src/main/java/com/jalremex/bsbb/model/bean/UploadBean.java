/*
 * Holds the url string returned by HttpApi's tool/upload endpoint.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class UploadBean implements Serializable {

    /**
     * url : string
     */

    public String url;


}
