/*
 * Holds thirteen String fields: the current user code, the answering and checking members' codes
 * and names, the response and station status, the station code, the watch system, two member
 * counts, a phone and otherMessage. Every method is a plain getter or setter with no validation or
 * conversion, so numeric-looking counts are never parsed here.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class CheckVIdeoAddBean implements Serializable {

	/**
	 * currUserCode also exists on CheckVideoAddResultBean, but nothing in this class copies values
	 * across; that mapping belongs to callers.
	 */
	private String currUserCode;
	private String answerMemberCode;
	private String answerMemberName;
	private String checkUserCode;
	private String checkUserName;
	private String responseStatus;
	private String stationCode;
	private String stationStatus;
	private String watchSystem;
	private String stationMemberNum;
	private String dutyMemberNum;
	/**
	 * phone has no counterpart in CheckVideoAddResultBean or CheckV2InfoQueryTalkResultBean, so it
	 * is dropped if only those classes' fields are carried forward.
	 */
	private String phone;
	private String otherMessage;

	public String getAnswerMemberCode() {
		return answerMemberCode;
	}

	public String getAnswerMemberName() {
		return answerMemberName;
	}

	public String getCheckUserCode() {
		return checkUserCode;
	}

	public String getCheckUserName() {
		return checkUserName;
	}

	public String getCurrUserCode() {
		return currUserCode;
	}

	public String getDutyMemberNum() {
		return dutyMemberNum;
	}

	public String getOtherMessage() {
		return otherMessage;
	}

	public String getPhone() {
		return phone;
	}

	public String getResponseStatus() {
		return responseStatus;
	}

	public String getStationCode() {
		return stationCode;
	}

	public String getStationMemberNum() {
		return stationMemberNum;
	}

	public String getStationStatus() {
		return stationStatus;
	}

	public String getWatchSystem() {
		return watchSystem;
	}

	/**
	 * Setters store the argument unchanged, so null or empty strings are accepted and returned by
	 * the getters as is.
	 */
	public void setAnswerMemberCode(String answerMemberCode) {
		this.answerMemberCode = answerMemberCode;
	}

	public void setAnswerMemberName(String answerMemberName) {
		this.answerMemberName = answerMemberName;
	}

	public void setCheckUserCode(String checkUserCode) {
		this.checkUserCode = checkUserCode;
	}

	public void setCheckUserName(String checkUserName) {
		this.checkUserName = checkUserName;
	}

	public void setCurrUserCode(String currUserCode) {
		this.currUserCode = currUserCode;
	}

	public void setDutyMemberNum(String dutyMemberNum) {
		this.dutyMemberNum = dutyMemberNum;
	}

	public void setOtherMessage(String otherMessage) {
		this.otherMessage = otherMessage;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setResponseStatus(String responseStatus) {
		this.responseStatus = responseStatus;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public void setStationMemberNum(String stationMemberNum) {
		this.stationMemberNum = stationMemberNum;
	}

	public void setStationStatus(String stationStatus) {
		this.stationStatus = stationStatus;
	}

	public void setWatchSystem(String watchSystem) {
		this.watchSystem = watchSystem;
	}

}
