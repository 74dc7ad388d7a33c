// Stand-in for the Huawei HMS agent (not usable here: it needs the HMS Core app of a Huawei
// device): the result of HMSAgent.Push.getToken.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    /** @param rst 0 when the token was requested, else one of HMSAgent.AgentResultCode */
    void onResult(int rst);
}
