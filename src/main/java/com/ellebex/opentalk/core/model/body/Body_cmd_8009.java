package com.ellebex.opentalk.core.model.body;

/**
 * 状态上报/IMS-QSS
 */
public class Body_cmd_8009 extends Body {
	/*
	body: { stat: ${INT值}, err: ${INT 值}, gid: ${INT}, ch: ${STRING串 值}, cid: ${INT
			值}, sid: ${INT 值} }
	*/
	public int gid = 0;
	/**
	 * An unset stat or err reads as 0, which cannot be told apart from a real 0.
	 */
	public int stat = 0;
	public int err = 0;	
	//提交的话stat=1的话  cid sid type uid  都有付值
	public String ch = "";
	public int cid = 0;
	public int sid = 0;
}
