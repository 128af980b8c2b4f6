/*
 * Declares a service type that extends c_2 and adds nothing to it.
 */
package velsalix.com.hrssipad.services;

import cn.jpush.android.service.c_2;

public class PushService extends c_2 {
}
