/*
 * Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush, not served): the common service the app extends
 * (JCommonService under its short name). It does nothing without the push connection.
 */
package cn.jpush.android.service;

public class c_2 extends PushService {
}
