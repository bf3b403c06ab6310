package com.ellebex.opentalk.core.model.body;

/**
 * 用户信息请求(查询请求) 当前用户账号信息请求
 */

public class Body_cmd_21 extends Body {
/*
	{
		cmd:21,
		v:1,
		msgid:${MESSAGE_ID},
		body:{
			uid:${STRING},
			cmpid ：${INT},
			type：0//本人用户信息
		​}
	}
	*/
	public int cmpid = 0;
	/**
	 * Unlike the template above, this body carries gid and eruid rather than uid and type.
	 */
	public int gid = 0; // 用户组
	public int eruid = 0; // 登录用户（发送请求方)
}
