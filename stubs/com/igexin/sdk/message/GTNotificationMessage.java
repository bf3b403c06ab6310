// Stand-in for the push SDK's notification message.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
