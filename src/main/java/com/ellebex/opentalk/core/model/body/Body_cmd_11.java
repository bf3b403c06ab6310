package com.ellebex.opentalk.core.model.body;

/**
 * 用户注册应答
 */
public class Body_cmd_11 extends Body {
/*	{
	    cmd: 11,
	    rsp: 1,
	    msgid:${MESSAGE_ID},
	    v: 1,
	    body: {
	        err: ${INT},
	        stat: ${INT}，
	        gid:{@GID} // 1 ,新的用户组ID
	    }
	}*/

	//stat=2{err=1 其 中 cid 、 sid 、
	//type 、 gid 都为 0}"， 调度请求结果
	public int err = 0;
	//1 时 下 面 的 字 段 才 可 用
	public int stat = 0;
//	 该值为服务端的用户组ID
	public int gid = 0;	
}
