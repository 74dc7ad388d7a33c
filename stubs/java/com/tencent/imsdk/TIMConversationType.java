// Stand-in for the Tencent IM SDK (legacy imsdk; its native core and Tencent's IM service are
// not usable here): the kinds of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid,
    /** One-to-one chat. */
    C2C,
    Group,
    System
}
