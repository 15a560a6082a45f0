/*
 * Subclasses the JPush common service without adding or overriding any behavior.
 */
package com.cyvonor.qgy.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
