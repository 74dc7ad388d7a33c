/*
 * Empty Serializable type; it has no fields and holds nothing.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;

public class SmsBean implements Serializable {
}
