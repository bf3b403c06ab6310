package com.az.app;

import com.igexin.sdk.PushService;

/**
 * Empty subclass of the push SDK's PushService; its behaviour comes entirely from the superclass.
 */
public class MfsPushService extends PushService {
}
