// Stand-in for the Tencent IM SDK (legacy imsdk; its native core and Tencent's IM service are
// not usable here): told, on the main thread, that the signed-in user's conversations changed
// (a message sent or received or removed, a conversation read, pinned or deleted, or another
// user signed in or out).
package com.tencent.imsdk;

public interface TIMRefreshListener {
    void onRefresh();
}
