/*
 * Builds the JSON text of each request and notice sent over the TCP link. Each create method fills
 * a body JSONObject and hands it, with a fixed command number, to buildPacket. buildPacket wraps
 * the body in an envelope of cmd, v=1, msgid, rsp and body, then logs the packet. On a
 * JSONException the stack trace is printed and logged, and null is returned, so callers must treat
 * null as nothing to send. The logger given to the constructor is used for every log call.
 */
package com.ellebex.opentalk.network;

import com.ellebex.opentalk.core.OpentalkCore;
import com.ellebex.opentalk.core.crypto.HashUtil;
import com.ellebex.opentalk.core.crypto.QueryBuilder;
import com.ellebex.opentalk.core.crypto.StackTraceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TcpJsonMaker {
	private OpentalkCore.Logger logger;

	public TcpJsonMaker(OpentalkCore.Logger logger) {
		this.logger = logger;
	}

	/**
	 * Used by notices and replies that must echo a caller-supplied msgid. synchronized locks this
	 * instance, so concurrent builds run one at a time.
	 */
	private synchronized String buildPacket(int _cmd, int _rsp, long _msgid, JSONObject _body) {
		JSONObject json = new JSONObject();
		try {
			json.put("cmd", _cmd);
			json.put("v", 1);
			json.put("msgid", _msgid);
			json.put("rsp", _rsp);
			json.put("body", _body);
			// The whole packet is logged at info level, including any login signature in the body.
			getLogger().i("TcpJsonMaker",json.toString());
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}

	/**
	 * Used by requests that start a new exchange. The msgid comes from the clock, so callers
	 * cannot choose or correlate it.
	 */
	private synchronized String buildPacket(int _cmd, int _rsp, JSONObject _body) {
		JSONObject json = new JSONObject();
		try {
			json.put("cmd", _cmd);
			json.put("v", 1);
			// msgid is the current time in milliseconds. Two packets built in the same
			// millisecond, say at 1000 ms, therefore both carry msgid 1000.
			json.put("msgid", System.currentTimeMillis());
			json.put("rsp", _rsp);
			json.put("body", _body);
			getLogger().i("TcpJsonMaker",json.toString());
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}

	public OpentalkCore.Logger getLogger() {
		return logger;
	}

	/**
	 * Command 4, rsp 1: asks for the account info of uid within cmpid.
	 */
	public String createUserInfoRequest(int _cmpid, int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("cmpid", _cmpid);
			body.put("uid", _uid);
			return this.buildPacket(4, 1, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}

	/**
	 * Command 3 with type fixed at 1. When gid is 0 or below, null is returned before any packet
	 * is built, even though the body was already filled.
	 */
	public String createGroupEnterRequest( int _cmpid, int _uid,int _gid) {
		JSONObject body = new JSONObject();
		try {
			body.put("cmpid", _cmpid);
			body.put("uid", _uid);
			body.put("type", 1);
			body.put("gid", _gid);
			if(_gid<=0){
				return null;
			}
			return this.buildPacket(3, 1, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Sends the same command 3 as createGroupEnterRequest but lets the caller pick type; with type
	 * 1 the two give the same body. The log text names a different message.
	 */
	public String createGroupTypedRequest(int _cmpid, int _uid,int _gid, int _type) {
		getLogger().i("TcpJsonMaker", "createInVoiceMessage");
		JSONObject body = new JSONObject();
		try {
			body.put("cmpid", _cmpid);
			body.put("uid", _uid);
			body.put("type", _type);
			body.put("gid", _gid);
			if(_gid<=0){
				return null;
			}
			return buildPacket(3, 1, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Command 1, the signed login. The password never appears in the body; its "pwd" field holds
	 * an MD5 of a query built from all the signed parameters.
	 */
	public String createLoginRequest(int _type, int _cmpid, int _uid, String _pwd, boolean _isEncryp ){
		JSONObject body = new JSONObject();
		try {
			// The timestamp is taken once and written to both the body and the signed parameters,
			// so the signature covers the same ts the body carries.
			String ts= System.currentTimeMillis()+"";
			
			body.put("cmpid", _cmpid);
			body.put("uid", _uid);
			body.put("ts", ts);
			body.put("type", _type);

			Map<String, String> params = new HashMap<String, String>();
			params.put("cmpid", _cmpid + "");
			params.put("uid", _uid + "");
			params.put("ts", ts);
			params.put("type", _type + "");
			// With _isEncryp true, the MD5 of the given password is signed. Otherwise _pwd is
			// signed exactly as passed.
			if (_isEncryp) {
				params.put("pwd", HashUtil.md5(_pwd));
			} else {
				params.put("pwd", _pwd);
			}
			// The signed parameters repeat cmpid, uid, ts and type from the body and add the
			// password value. A change to any one of them changes the signature.
			String query = QueryBuilder.buildSignedQuery(params);
			//签名  
            String sign = HashUtil.md5(query);
			body.put("pwd", sign);
			return this.buildPacket(1, 1, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Command 2 logs in with a numeric token instead of a signed password.
	 */
	public String createTokenLoginRequest( int _cmpid, int _uid, long _token) {
		JSONObject body = new JSONObject();
		try {
			body.put("cmpid", _cmpid);
			body.put("uid", _uid);
			body.put("token", _token);
			return  this.buildPacket(2, 1, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * The envelope cmd is always 10000; the caller's command number travels inside the body under
	 * "cmd", with rsp 0 and the given msgid.
	 */
	public String createCommandRequest(int _cmd,  long _msgid) {
		JSONObject body = new JSONObject();
		try {
			body.put("cmd", _cmd);
			return this.buildPacket(10000, 0, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Command 8027 reports a call's status. err is fixed at 0 and type at 2; gid must match the ID
	 * the group was created with.
	 */
	public String createCallStatusNotice( int _stat,  long _msgid,  int _cid,  int _sid,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("stat", _stat);
			body.put("err", 0);  
			body.put("type", 2); 
			body.put("cid", _cid);
			body.put("sid", _sid);
			body.put("gid", _gid);//gid必须等于创建用户组时的ID
			body.put("uid", _uid);//呼叫发起者UID
			return this.buildPacket(8027, 0, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Command 8008 with stat fixed at 2 and err 0. createGroupStatusNotice (8021) and
	 * createChannelStatusNotice (8017) build the same body and differ only in command number.
	 */
	public  String createStatusNotice( long _msgid,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("stat", 2);        
			body.put("err", 0);
			body.put("gid", _gid);
			body.put("uid", _uid);
			return this.buildPacket(8008, 0, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}

	/**
	 * Command 8012 announces a call with stat 0, err 0 and type 2, plus the channel, session,
	 * group and caller IDs.
	 */
	public  String createCallNotice( long _msgid,  int _cid,  int _sid,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("stat", 0);        
			body.put("err", 0); 
			body.put("type", 2); 
			body.put("cid", _cid);
			body.put("sid", _sid);
			body.put("gid", _gid);
			body.put("uid",_uid); //呼叫发起者UID
			return this.buildPacket(8012, 0, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Command 26 with rsp 1 but a caller-supplied msgid, unlike the other requests, which use the
	 * clock.
	 */
	public String createTerminateRequest( long _msgid,  int _cid,  int _sid,  int _gid,  int _uid,  int _eduid) {
		JSONObject body = new JSONObject();
		try {
			body.put("cid", _cid);
			body.put("sid", _sid);
			body.put("gid", _gid);
			body.put("uid", _uid);
			body.put("eduid", _eduid);
			return this.buildPacket(26, 1, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}

	/**
	 * Command 25. uids is sent as one string field, not a JSON array, so its format is whatever
	 * the caller builds.
	 */
	public  String createBatchRequest( long _msgid,  int _cmpid,  int _eruid,  int _gid, String _uids) {
		JSONObject body = new JSONObject();
		try {
			body.put("cmpid", _cmpid);
			body.put("eruid", _eruid);
			body.put("gid", _gid);
			body.put("uids", _uids);
			return this.buildPacket(25, 1, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Command 8006. The body carries only stat 0, err 0 and gid.
	 */
	public String createStatusReport( long _msgid,  String _cid,  int _stat,  int _err,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("stat", 0);
			body.put("err", 0);
			body.put("gid", _gid);
			return this.buildPacket(8006, 0, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}

	
	/**
	 * Command 7, rsp 1, with a clock-based msgid; eruid and eduid sit side by side in the body.
	 */
	public String createKickRequest( int _cmpid,  int _eruid,  int _eduid,  int _gid) {
		JSONObject body = new JSONObject();
		try {
			body.put("cmpid", _cmpid);
			body.put("eruid", _eruid);
			body.put("eduid", _eduid);
			body.put("gid", _gid);
			return this.buildPacket(7, 1, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	public String createGroupStatusNotice( long _msgid,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("stat", 2);        
			body.put("err", 0);
			body.put("gid", _gid);
			body.put("uid", _uid);
			return this.buildPacket(8021, 0, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}

	/**
	 * Command 8019. The body holds stat 0, err 0, gid and uid.
	 */
	public String createUserStatusNotice( long _msgid,  String _stream,  int _stat,  int _err,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("stat", 0);
			body.put("err", 0);
			body.put("gid", _gid);
			body.put("uid", _uid);
			return this.buildPacket(8019, 0, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Command 5 builds a body from channel, session, group and user IDs.
	 */
	public String createSwitchRequest( int _cid,  int _sid,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("cid", _cid);
			body.put("sid", _sid);
			body.put("gid", _gid);
			body.put("uid", _uid);
			return this.buildPacket(5, 1, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}

	/**
	 * Command 8023. The body holds stat 0, err 0, the channel string and gid.
	 */
	public String createChannelNotice( long _msgid,  String _ch,  int _stat,  int _err,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("stat", 0);
			body.put("err", 0);
			body.put("ch", _ch);
			body.put("gid", _gid);
			return this.buildPacket(8023, 0, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	public String createChannelStatusNotice( long _msgid,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("stat", 2);        
			body.put("err", 0);
			body.put("gid", _gid);
			body.put("uid", _uid);
			return this.buildPacket(8017, 0, _msgid, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Command 20 passes businessType through unchecked.
	 */
	public String createBusinessRequest( int _cmpid,  int _eruid,  int _gid,  int _businessType) {
		JSONObject body = new JSONObject();
		try {
			body.put("cmpid", _cmpid);
			body.put("eruid", _eruid);
			body.put("gid", _gid);
			body.put("businessType", _businessType);
			return this.buildPacket(20, 1, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
	
	/**
	 * Command 22 uses the same four-ID body as createSwitchRequest; only the command number
	 * differs.
	 */
	public String createQueryRequest( int _cid,  int _sid,  int _gid,  int _uid) {
		JSONObject body = new JSONObject();
		try {
			body.put("cid", _cid);
			body.put("sid", _sid);
			body.put("gid", _gid);
			body.put("uid", _uid);
			return this.buildPacket(22, 1, body);
		} catch (JSONException e) {
			e.printStackTrace();
			getLogger().i("TcpJsonMaker", StackTraceUtil.toStackString(e));
		}
		return null;
	}
}
