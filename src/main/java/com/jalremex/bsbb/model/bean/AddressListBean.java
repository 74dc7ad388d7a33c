/*
 * Serializable wrapper that holds AddrItemBean entries under the JSON key list.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable {
    /**
     * list : [{"id":0,"name":"string","gender":1,"phone":"string","finalAddress":"string","detail":"string"}]
     */

    public List<AddrItemBean> list;
}
