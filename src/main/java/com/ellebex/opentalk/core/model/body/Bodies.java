/*
 * Gathers one instance of each command body and two channel-number maps into a single holder. All
 * fields are public and created eagerly, so they stay non-null until reassigned, and both maps
 * start empty.
 */
package com.ellebex.opentalk.core.model.body;

import com.ellebex.opentalk.core.model.Live;
import com.ellebex.opentalk.core.model.Monitor;

import java.util.HashMap;

/**
 * Callers share these instances by reference, so a body filled by one caller is seen by every
 * holder of this object.
 */
public class Bodies {
	// 用户组进入请求消息
	public Body_cmd_8 body_8 = new Body_cmd_8();
	// 服务上的直播通道号及状态
	public HashMap<Integer, Live> liveMap = new HashMap<Integer, Live>();
	// 监播通道号及状态
	public HashMap<Integer, Monitor> monitorMap = new HashMap<Integer, Monitor>();
	// 状态通知消息
	public Body_cmd_12 body_12 = new Body_cmd_12();
	// 用户状态上报
	public Body_cmd_8009 body_8009 = new Body_cmd_8009();

	// 强插强拆呼叫请求
	public Body_cmd_27 body_27 = new Body_cmd_27();

	// 强拆请求
	public Body_cmd_8028 body_8028 = new Body_cmd_8028();
	// 用户信息请求(查询请求) 当前用户账号信息请求
	public Body_cmd_21 body_21 = new Body_cmd_21();
}
