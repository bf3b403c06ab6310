package com.ellebex.opentalk.core.model.body;

/**
 * 会话状态通知消息 调度员状态实时通知
 */

public class Body_cmd_12 extends Body {
	/*
	 * { v: 1, cmd: 12, //msgid: ${MESSAGE_ID}, body: {stat: 0 }, rsp: 0 } }
	 */
	// 语音会话状态	0:初始化,1:申请或呼入会话;;2:用户建立语音会话中;3:释放语音会话中;;4:存在语音会话;;	否
	public int stat = 0;
	// 语音会话中的语音（0：VOICE，1:VOICE_1，2：VOICE_2）
	public int type = 0;
	// 分组号, 如果是IMS服务组 发来的数据必须大于1 大于1的数字都可以自定义
	public int gid = 0;
//	cid 业务通道 （1,2,3） 否;
	public int cid = 0;
//	sid 会话号   是;
	public int sid = 0;
//	uid 用户账号   是;
	public int uid = 0;
}
