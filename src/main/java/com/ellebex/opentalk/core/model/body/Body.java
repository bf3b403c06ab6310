package com.ellebex.opentalk.core.model.body;

/**
 * Empty base type. Each subclass's public fields mirror the keys of one command's JSON body.
 */
public class Body {
	/*
	 * {$cmd, cmpid, } » {$cmd, rsp, msgid, body: {$cmpid, $uid, $resver, err,
	 * name, gid, ch, cid, sid}}
	 */

}
