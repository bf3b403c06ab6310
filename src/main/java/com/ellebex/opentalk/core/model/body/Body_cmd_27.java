package com.ellebex.opentalk.core.model.body;

/**
 * 强插、强拆呼叫请求（cmd=27）
 */
public class Body_cmd_27 extends Body {
	/*
	 { 
	 "cmd": 27,
	 "v": 1 
	 "msgid": 123456778 ,
	 "body": 
	 {
	 		"gid": 1,
	 		"uid":1001,
	 		"type":0
      	} 
	}
*/   
	public int gid = 0;
	public int uid = 0; //插拆呼叫主叫终端ucid(D1、D2)
	/**
	 * Uses the same 0/1/2 voice codes as Body_cmd_12.type.
	 */
	public int type = 0;  //（0：VOICE，1:VOICE_1，2：VOICE_2）
}
