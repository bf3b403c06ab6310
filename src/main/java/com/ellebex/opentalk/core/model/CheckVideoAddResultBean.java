/*
 * Holds one mutable bundle of check record fields (station, checker, answerer, type, unit codes,
 * dates and statuses) together with start, draw and length as ints, and a date range held both as
 * startDate/endDate and as startDateStr/endDateStr. Every method is a plain getter or setter, so
 * paired fields such as checkDate and checkDateStr, or startDate and startDateStr, are never kept
 * in step by this class. Whoever fills one of a pair must fill the other if both are read later.
 * Int fields default to 0 and String fields to null until set.
 */
package com.ellebex.opentalk.core.model;

public class CheckVideoAddResultBean {
	/**
	 * id and checkV2Id are separate ints with no link enforced here; both read 0 until set, so 0
	 * cannot be told apart from an unset value.
	 */
	private int id;
	/**
	 * Its own field: setting it leaves checkTitle, checkUserName and stationName untouched, and
	 * none of those setters write into it.
	 */
	private String checkTitleOrCheckUserOrStationName;
	private String stationName;
	private String stationCode;
	private String stationStatus;
	private String stationMemberNum;
	private String watchSystem;
	private String checkCode;
	private String checkUserCode;
	private String checkUserName;
	private String checkTitle;
	private int checkV2Id;
	private String responseStatus;
	private String dutyMemberNum;
	/**
	 * Stored as a long, unlike the String checkDate of CheckV2InfoQueryTalkResultBean;
	 * checkDateStr beside it is not derived from this value.
	 */
	private long checkDate;
	private String checkDateStr;
	private String groupCode;
	private String detachmentCode;
	private String squadronCode;
	private int typeId;
	private String typeName;

	/**
	 * Only armyName accompanies its code here; detachmentCode, squadronCode and provincialteamCode
	 * carry no name fields in this class.
	 */
	private String armyCode;
	private String armyName;
	private String provincialteamCode;

	private String currUserCode;

	private String answerMemberCode;
	private String answerMemberName;
	/**
	 * recordStatus is separate from responseStatus and stationStatus, and no method here reads or
	 * changes it except its own getter and setter.
	 */
	private String recordStatus;

	/**
	 * These values take any int, including negatives, with no check that start or length stays
	 * within a range.
	 */
	private int start;
	private int draw;
	private int length;
	/**
	 * startDate and endDate are Strings like their Str counterparts; no method here compares them,
	 * so an end before the start is kept as given.
	 */
	private String startDate;
	private String endDate;
	private String startDateStr;
	private String endDateStr;
	private String otherMessage;

	private String version;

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

	public long getCheckDate() {
		return checkDate;
	}

	public String getCheckDateStr() {
		return checkDateStr;
	}

	public String getCheckTitle() {
		return checkTitle;
	}

	public String getCheckTitleOrCheckUserOrStationName() {
		return checkTitleOrCheckUserOrStationName;
	}

	public String getCheckUserCode() {
		return checkUserCode;
	}

	public String getCheckUserName() {
		return checkUserName;
	}

	public int getCheckV2Id() {
		return checkV2Id;
	}

	public String getCurrUserCode() {
		return currUserCode;
	}

	public String getDetachmentCode() {
		return detachmentCode;
	}

	public int getDraw() {
		return draw;
	}

	public String getDutyMemberNum() {
		return dutyMemberNum;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getEndDateStr() {
		return endDateStr;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public int getId() {
		return id;
	}

	public int getLength() {
		return length;
	}

	public String getOtherMessage() {
		return otherMessage;
	}

	public String getProvincialteamCode() {
		return provincialteamCode;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	public String getResponseStatus() {
		return responseStatus;
	}

	public String getSquadronCode() {
		return squadronCode;
	}

	public int getStart() {
		return start;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStartDateStr() {
		return startDateStr;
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

	/**
	 * Writes only the long; checkDateStr keeps whatever it held before, so both must be set if
	 * both are read.
	 */
	public void setCheckDate(long checkDate) {
		this.checkDate = checkDate;
	}

	public void setCheckDateStr(String checkDateStr) {
		this.checkDateStr = checkDateStr;
	}

	public void setCheckTitle(String checkTitle) {
		this.checkTitle = checkTitle;
	}

	public void setCheckTitleOrCheckUserOrStationName(
			String checkTitleOrCheckUserOrStationName) {
		this.checkTitleOrCheckUserOrStationName = checkTitleOrCheckUserOrStationName;
	}

	public void setCheckUserCode(String checkUserCode) {
		this.checkUserCode = checkUserCode;
	}

	public void setCheckUserName(String checkUserName) {
		this.checkUserName = checkUserName;
	}

	public void setCheckV2Id(int checkV2Id) {
		this.checkV2Id = checkV2Id;
	}

	public void setCurrUserCode(String currUserCode) {
		this.currUserCode = currUserCode;
	}

	public void setDetachmentCode(String detachmentCode) {
		this.detachmentCode = detachmentCode;
	}

	public void setDraw(int draw) {
		this.draw = draw;
	}

	public void setDutyMemberNum(String dutyMemberNum) {
		this.dutyMemberNum = dutyMemberNum;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEndDateStr(String endDateStr) {
		this.endDateStr = endDateStr;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setOtherMessage(String otherMessage) {
		this.otherMessage = otherMessage;
	}

	public void setProvincialteamCode(String provincialteamCode) {
		this.provincialteamCode = provincialteamCode;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public void setResponseStatus(String responseStatus) {
		this.responseStatus = responseStatus;
	}

	public void setSquadronCode(String squadronCode) {
		this.squadronCode = squadronCode;
	}

	/**
	 * Stores the value unchanged; nothing here relates start to length or draw.
	 */
	public void setStart(int start) {
		this.start = start;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStartDateStr(String startDateStr) {
		this.startDateStr = startDateStr;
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

	/**
	 * typeId stays independent of typeName, so setting one never refreshes the other.
	 */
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
