// Stand-in for Tencent MTA analytics (not usable here: it reports to Tencent's analytics
// service): a failure to start the analytics service.
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
