package com.ellebex.opentalk.core.model.body;

/**
 * 插拆呼叫请求/IMS-QSS
 */
public class Body_cmd_8028 extends Body {
	/*
	{
	    cmd: 8028,
	    v: 1,
	    msgid: 123456778 ,
	    body: {
	        type: 0 ,  // 要强拆的会话类型，语音：0（VOICE，默认值）；
	        gid: 0, //讲席ID
	        atype:0 // 该字段为“ 1” 时表示主持人强插转 MCU
	    },
	    rsp: 0
	}
	*/
	public int type = 0;
	public int gid = 0;
	/**
	 * These fields have no initializer. The ints still default to 0 and aip to null.
	 */
	public int cid;
	public int sid;
	public int atype;
	public String aip;
	public int aport;
	public int stat;
	public int err;
}
