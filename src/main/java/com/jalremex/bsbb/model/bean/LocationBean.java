/*
 * Carries two separate lists of PoiListBean places, poiList and list, with the same element type.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class LocationBean implements Serializable {
    /**
     * poiList : [{"address":"string","formattedAddress":"string","lat":"string","lng":"string"}]
     * list : [{"address":"string","formattedAddress":"string","lat":"string","lng":"string"}]
     */

    public List<PoiListBean> poiList;
    public List<PoiListBean> list;
}
