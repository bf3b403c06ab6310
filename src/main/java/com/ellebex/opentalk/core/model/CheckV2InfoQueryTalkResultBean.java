/*
 * Holds a flat record of String and int fields about a check, its answering and checking members,
 * a group, a type, a station, and the detachment, squadron, army and provincialteam code and name
 * pairs. Every method is a plain getter or setter with no validation, conversion or derived value,
 * so what a caller sets is exactly what later calls return. Dates and member counts are kept as
 * Strings, so any parsing or formatting of them happens outside this class.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class CheckV2InfoQueryTalkResultBean implements Serializable {
	/**
	 * Primitive int, so an instance that never had setId called reports 0 rather than null; typeId
	 * behaves the same way.
	 */
	private int id;
	private String checkTitle;

	private String answerMemberCode;
	private String answerMemberName;

	private String checkCode;
	private String checkUserCode;
	private String checkUserName;
	/**
	 * Kept as a String here, whereas CheckVideoAddResultBean holds checkDate as a long beside a
	 * separate checkDateStr, so moving a date between the two needs a conversion done elsewhere.
	 */
	private String checkDate;

	private String version;
	private String groupCode;
	private String groupName;

	/**
	 * typeId and typeName are independent fields; setting one never updates the other, so a caller
	 * must set both to keep them matching.
	 */
	private int typeId;
	private String typeName;

	/**
	 * Each unit level is a code and name pair stored separately, with no lookup between them; this
	 * class has both halves for all four levels, while CheckVideoAddResultBean keeps only armyName
	 * among the names.
	 */
	private String detachmentCode;
	private String detachmentName;
	private String squadronCode;
	private String squadronName;
	private String armyCode;
	private String armyName;
	private String provincialteamCode;
	private String provincialteamName;
	private String createBy;

	private String responseStatus;
	private String stationCode;
	private String watchSystem;
	private String stationName;

	private String stationStatus;
	/**
	 * Member counts are Strings, so no numeric parsing or range check happens here and a
	 * non-numeric value is stored as given.
	 */
	private String stationMemberNum;
	private String dutyMemberNum;

	private String otherMessage;

	public String getAnswerMemberCode() {
		return answerMemberCode;
	}

	public String getAnswerMemberName() {
		return answerMemberName;
	}

	public String getArmyCode() {
		return armyCode;
	}

	public String getArmyName() {
		return armyName;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public String getCheckTitle() {
		return checkTitle;
	}

	public String getCheckUserCode() {
		return checkUserCode;
	}

	public String getCheckUserName() {
		return checkUserName;
	}

	public String getCreateBy() {
		return createBy;
	}

	public String getDetachmentCode() {
		return detachmentCode;
	}

	public String getDetachmentName() {
		return detachmentName;
	}

	public String getDutyMemberNum() {
		return dutyMemberNum;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public int getId() {
		return id;
	}

	public String getOtherMessage() {
		return otherMessage;
	}

	public String getProvincialteamCode() {
		return provincialteamCode;
	}

	public String getProvincialteamName() {
		return provincialteamName;
	}

	public String getResponseStatus() {
		return responseStatus;
	}

	public String getSquadronCode() {
		return squadronCode;
	}

	public String getSquadronName() {
		return squadronName;
	}

	public String getStationCode() {
		return stationCode;
	}

	public String getStationMemberNum() {
		return stationMemberNum;
	}

	public String getStationName() {
		return stationName;
	}

	public String getStationStatus() {
		return stationStatus;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getVersion() {
		return version;
	}

	public String getWatchSystem() {
		return watchSystem;
	}

	/**
	 * All setters assign the argument directly with no null check or trimming, so null or empty
	 * strings pass straight through to the matching getters.
	 */
	public void setAnswerMemberCode(String answerMemberCode) {
		this.answerMemberCode = answerMemberCode;
	}

	public void setAnswerMemberName(String answerMemberName) {
		this.answerMemberName = answerMemberName;
	}

	public void setArmyCode(String armyCode) {
		this.armyCode = armyCode;
	}

	public void setArmyName(String armyName) {
		this.armyName = armyName;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public void setCheckTitle(String checkTitle) {
		this.checkTitle = checkTitle;
	}

	public void setCheckUserCode(String checkUserCode) {
		this.checkUserCode = checkUserCode;
	}

	public void setCheckUserName(String checkUserName) {
		this.checkUserName = checkUserName;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public void setDetachmentCode(String detachmentCode) {
		this.detachmentCode = detachmentCode;
	}

	public void setDetachmentName(String detachmentName) {
		this.detachmentName = detachmentName;
	}

	public void setDutyMemberNum(String dutyMemberNum) {
		this.dutyMemberNum = dutyMemberNum;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Accepts any int, including zero and negatives, because nothing here checks the range of the
	 * id.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setOtherMessage(String otherMessage) {
		this.otherMessage = otherMessage;
	}

	public void setProvincialteamCode(String provincialteamCode) {
		this.provincialteamCode = provincialteamCode;
	}

	public void setProvincialteamName(String provincialteamName) {
		this.provincialteamName = provincialteamName;
	}

	public void setResponseStatus(String responseStatus) {
		this.responseStatus = responseStatus;
	}

	public void setSquadronCode(String squadronCode) {
		this.squadronCode = squadronCode;
	}

	public void setSquadronName(String squadronName) {
		this.squadronName = squadronName;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public void setStationMemberNum(String stationMemberNum) {
		this.stationMemberNum = stationMemberNum;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public void setStationStatus(String stationStatus) {
		this.stationStatus = stationStatus;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWatchSystem(String watchSystem) {
		this.watchSystem = watchSystem;
	}

}
