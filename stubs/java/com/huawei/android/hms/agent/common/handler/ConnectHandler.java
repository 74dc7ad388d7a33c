// Stand-in for the Huawei HMS agent (not usable here: it needs the HMS Core app of a Huawei
// device): the result of HMSAgent.connect.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    /** @param rst 0 when connected, else one of HMSAgent.AgentResultCode */
    void onConnect(int rst);
}
