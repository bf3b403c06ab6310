package com.ellebex.opentalk.core.model.body;

public class Body_cmd_8 extends Body {
	/*
	 * { cmd: 8, v: 1, msgid: ${MESSAGE_ID}, body: { cmpid: ${INT}, eruid: ${INT}
	 * ， //也是请求uid ername: ${STRING串}, eduid: ${INT}, gid: ${INT} } }
	 */
	public int cmpid = 0;
	/**
	 * Per the template above, eruid is also the requesting uid.
	 */
	public int eruid = 0;
	public String ername = "";
	public int eduid = 0;
	//该值为服务端的用户组ID
	public int gid = 0;
}
