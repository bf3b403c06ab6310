package com.ellebex.opentalk.core.model.body;

/**
 * 用户注册请求/IMS——QSS
 */
public class Body_cmd_10 extends Body {
	/*
	 * { cmd: 10, v: 1, msgid: ${MESSAGE_ID}, body: { cmpid: ${INT}, ername:
	 * ${STRING}, ch: ${STRING串}, gid: ${INT}, cid:${INT}, sid: ${INT} } }
	 */
	///注册名称，由平台提供企业平台码、用户账号，MD5算法：MD5（uid + cmpid + md5（pwd））
	public int cmpid =0;
	/**
	 * Fields start as empty strings or 0 rather than null, so an unset field reads as one of those
	 * values.
	 */
	public String ername ="";
	/// 此用户接收通知的渠道变量值，以，号分隔，如：C1_100,C2_100，格式为：Ci= 由GET方式传递而来的参数值，参数前缀
	public String ch="";
	// 该值为服务端的用户组ID
	public int gid=0;
	// 业务通道号，1,2,3
	public int cid = 0;
	// 显示一次调度后的调度编号
	public int sid=0;
}
