// Stand-in for the IWheelEntity of zyyoona7's WheelView (com.zyyoona7.wheel; see WheelView.java):
// an item that gives the text a wheel shows for it. The WheelView here shows toString().
package com.zyyoona7.wheel;

/**
 * Single-method interface; implementations return one string from getWheelText().
 */
public interface IWheelEntity {
    String getWheelText();
}
