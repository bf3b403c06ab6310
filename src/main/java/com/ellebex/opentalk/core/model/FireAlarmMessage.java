/*
 * Carries one fire alarm message record: alarm time and caller details, location as address, place
 * and coordinates, burning object, smoke and damage descriptions, hierarchy codes, station lists
 * and status. The block comment lists every key with a sample type, and each key has one field
 * here. Nothing is computed or validated; the setters store values as given and the getters return
 * them. Several keys marked {} are held as Object, and a few String fields are returned as Object
 * by their getters, so callers must cast.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; any field
 * change alters it, and instances serialized earlier fail to read.
 */
public class FireAlarmMessage implements Serializable {

    /**
     * actionCode : string
     * address : string
     * alarmPeople : string
     * alarmTelephone : string
     * alarmTime : 0
     * armyCode : string
     * armyCodes : string
     * armyName : string
     * armyNames : string
     * burningObjCode : string
     * burningObjName : {}
     * burningObject : string
     * currUserCode : {}
     * damageLevelCode : string
     * damageLevelName : string
     * damageTypeCode1 : string
     * damageTypeCode2 : string
     * damageTypeCode3 : string
     * damageTypeName1 : string
     * damageTypeName2 : string
     * damageTypeName3 : string
     * despatcherCode : string
     * detachmentCode : {}
     * draw : 0
     * endDate : {}
     * endDateStr : {}
     * fireAddress : string
     * groupCode : {}
     * judgeTypeCode : string
     * judgeTypeName : string
     * latitude : 0
     * length : 0
     * longitude : 0
     * manageArmyCode : string
     * manageArmyName : string
     * messageCode : string
     * messageId : 0
     * messageType : 0
     * messageTypeArr : {}
     * messageTypeName : string
     * placeCode : {}
     * placeName : string
     * provincialteamCode : {}
     * remark : string
     * sendTime : 0
     * smogSituation : string
     * smogSituationCode : string
     * smogSituationName : {}
     * squadronCode : {}
     * start : 0
     * startDate : {}
     * startDateStr : {}
     * stationCodes : string
     * stationNames : string
     * status : 0
     * theme : string
     * themeOrArmyName : {}
     * trapppedPersonNumber : 0
     * version : {}
     */

    private String actionCode;
    private String address;
    private String alarmPeople;
    private String alarmTelephone;
    /**
     * alarmTime and sendTime are longs, so values beyond the int range fit; both read 0 if never
     * set.
     */
    private long alarmTime;
    private String armyCode;
    /**
     * The plural armyCodes and armyNames are strings separate from armyCode and armyName; nothing
     * derives one from the other, so updating one leaves the other as it was.
     */
    private String armyCodes;
    private String armyName;
    private String armyNames;
    private String burningObjCode;
    /**
     * The block marks this key {} and it is held as Object, so check its runtime type before
     * reading it as text.
     */
    private Object burningObjName;
    private String burningObject;
    /**
     * Stored as a String, yet getCurrUserCode returns Object, so a caller who wants the text must
     * cast it back.
     */
    private String currUserCode;
    private String damageLevelCode;
    private String damageLevelName;
    /**
     * The three damage type codes pair by suffix with the three names below. Each is set on its
     * own, so code 2 and name 2 match only if both setters are called.
     */
    private String damageTypeCode1;
    private String damageTypeCode2;
    private String damageTypeCode3;
    private String damageTypeName1;
    private String damageTypeName2;
    private String damageTypeName3;
    private String despatcherCode;
    /**
     * detachmentCode, groupCode, provincialteamCode and squadronCode are Strings whose getters
     * return Object, so reading them needs a cast while their setters take String.
     */
    private String detachmentCode;
    /**
     * draw, start and length are primitive ints that read 0 when unset, so 0 cannot show that a
     * value was missing.
     */
    private int draw;
    /**
     * startDate, startDateStr, endDate and endDateStr are all Object; their runtime type depends
     * on what was stored, so check it before use.
     */
    private Object endDate;
    private Object endDateStr;
    /**
     * address and fireAddress are separate strings; neither is copied into the other.
     */
    private String fireAddress;
    private String groupCode;
    private String judgeTypeCode;
    private String judgeTypeName;
    /**
     * latitude and longitude are boxed Float and stay null until set; assigning either to a float
     * then throws NullPointerException, so test for null first.
     */
    private Float latitude;
    private int length;
    private Float longitude;
    /**
     * manageArmyCode and manageArmyName form a pair separate from armyCode and armyName; neither
     * pair is filled from the other.
     */
    private String manageArmyCode;
    private String manageArmyName;
    private String messageCode;
    /**
     * messageId, messageType, status and trapppedPersonNumber are ints that read 0 when unset.
     */
    private int messageId;
    private int messageType;
    /**
     * Held as Object and kept apart from messageType and messageTypeName; setting it changes
     * neither.
     */
    private Object messageTypeArr;
    private String messageTypeName;
    /**
     * placeCode is Object while placeName is a String, and the two are set separately.
     */
    private Object placeCode;
    private String placeName;
    private String provincialteamCode;
    private String remark;
    private long sendTime;
    private String smogSituation;
    private String smogSituationCode;
    /**
     * smogSituation, smogSituationCode and smogSituationName are three independent fields, the
     * last of them Object; none is filled from the others.
     */
    private Object smogSituationName;
    private String squadronCode;
    private int start;
    private Object startDate;
    private Object startDateStr;
    /**
     * stationCodes and stationNames are single strings, not lists; nothing here splits them or
     * checks that they hold the same number of entries.
     */
    private String stationCodes;
    private String stationNames;
    private int status;
    private String theme;
    /**
     * Object-typed and set only through setThemeOrArmyName; it is not built from theme or
     * armyName.
     */
    private Object themeOrArmyName;
    private int trapppedPersonNumber;
    /**
     * version is a String field with an Object getter, unlike EmergencyRescueMessage, whose
     * getVersion returns String.
     */
    private String version;

    public String getActionCode() {
        return actionCode;
    }

    public String getAddress() {
        return address;
    }

    public String getAlarmPeople() {
        return alarmPeople;
    }

    public String getAlarmTelephone() {
        return alarmTelephone;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public String getArmyCode() {
        return armyCode;
    }

    public String getArmyCodes() {
        return armyCodes;
    }

    public String getArmyName() {
        return armyName;
    }

    public String getArmyNames() {
        return armyNames;
    }

    public String getBurningObjCode() {
        return burningObjCode;
    }

    public Object getBurningObjName() {
        return burningObjName;
    }

    public String getBurningObject() {
        return burningObject;
    }

    public Object getCurrUserCode() {
        return currUserCode;
    }

    public String getDamageLevelCode() {
        return damageLevelCode;
    }

    public String getDamageLevelName() {
        return damageLevelName;
    }

    public String getDamageTypeCode1() {
        return damageTypeCode1;
    }

    public String getDamageTypeCode2() {
        return damageTypeCode2;
    }

    public String getDamageTypeCode3() {
        return damageTypeCode3;
    }

    public String getDamageTypeName1() {
        return damageTypeName1;
    }

    public String getDamageTypeName2() {
        return damageTypeName2;
    }

    public String getDamageTypeName3() {
        return damageTypeName3;
    }

    public String getDespatcherCode() {
        return despatcherCode;
    }

    public Object getDetachmentCode() {
        return detachmentCode;
    }

    public int getDraw() {
        return draw;
    }

    public Object getEndDate() {
        return endDate;
    }

    public Object getEndDateStr() {
        return endDateStr;
    }

    public String getFireAddress() {
        return fireAddress;
    }

    public Object getGroupCode() {
        return groupCode;
    }

    public String getJudgeTypeCode() {
        return judgeTypeCode;
    }

    public String getJudgeTypeName() {
        return judgeTypeName;
    }

    /**
     * Returns the boxed value as stored, which is null when it was never set.
     */
    public Float getLatitude() {
        return latitude;
    }

    public int getLength() {
        return length;
    }

    /**
     * Null until setLongitude is called with a value.
     */
    public Float getLongitude() {
        return longitude;
    }

    public String getManageArmyCode() {
        return manageArmyCode;
    }

    public String getManageArmyName() {
        return manageArmyName;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public Object getMessageTypeArr() {
        return messageTypeArr;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public Object getPlaceCode() {
        return placeCode;
    }

    public String getPlaceName() {
        return placeName;
    }

    public Object getProvincialteamCode() {
        return provincialteamCode;
    }

    public String getRemark() {
        return remark;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSmogSituation() {
        return smogSituation;
    }

    public String getSmogSituationCode() {
        return smogSituationCode;
    }

    public Object getSmogSituationName() {
        return smogSituationName;
    }

    public Object getSquadronCode() {
        return squadronCode;
    }

    public int getStart() {
        return start;
    }

    public Object getStartDate() {
        return startDate;
    }

    public Object getStartDateStr() {
        return startDateStr;
    }

    public String getStationCodes() {
        return stationCodes;
    }

    public String getStationNames() {
        return stationNames;
    }

    public int getStatus() {
        return status;
    }

    public String getTheme() {
        return theme;
    }

    public Object getThemeOrArmyName() {
        return themeOrArmyName;
    }

    public int getTrapppedPersonNumber() {
        return trapppedPersonNumber;
    }

    /**
     * Callers receive Object and must cast to String, the only type setVersion accepts.
     */
    public Object getVersion() {
        return version;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmPeople(String alarmPeople) {
        this.alarmPeople = alarmPeople;
    }

    public void setAlarmTelephone(String alarmTelephone) {
        this.alarmTelephone = alarmTelephone;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setArmyCode(String armyCode) {
        this.armyCode = armyCode;
    }

    public void setArmyCodes(String armyCodes) {
        this.armyCodes = armyCodes;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public void setArmyNames(String armyNames) {
        this.armyNames = armyNames;
    }

    /**
     * Sets only the code; burningObjName and burningObject keep their values.
     */
    public void setBurningObjCode(String burningObjCode) {
        this.burningObjCode = burningObjCode;
    }

    public void setBurningObjName(Object burningObjName) {
        this.burningObjName = burningObjName;
    }

    public void setBurningObject(String burningObject) {
        this.burningObject = burningObject;
    }

    /**
     * Takes a String even though the matching getter returns Object.
     */
    public void setCurrUserCode(String currUserCode) {
        this.currUserCode = currUserCode;
    }

    public void setDamageLevelCode(String damageLevelCode) {
        this.damageLevelCode = damageLevelCode;
    }

    public void setDamageLevelName(String damageLevelName) {
        this.damageLevelName = damageLevelName;
    }

    /**
     * Sets only the first code; damageTypeName1 stays as it was until it is set on its own.
     */
    public void setDamageTypeCode1(String damageTypeCode1) {
        this.damageTypeCode1 = damageTypeCode1;
    }

    public void setDamageTypeCode2(String damageTypeCode2) {
        this.damageTypeCode2 = damageTypeCode2;
    }

    public void setDamageTypeCode3(String damageTypeCode3) {
        this.damageTypeCode3 = damageTypeCode3;
    }

    public void setDamageTypeName1(String damageTypeName1) {
        this.damageTypeName1 = damageTypeName1;
    }

    public void setDamageTypeName2(String damageTypeName2) {
        this.damageTypeName2 = damageTypeName2;
    }

    public void setDamageTypeName3(String damageTypeName3) {
        this.damageTypeName3 = damageTypeName3;
    }

    public void setDespatcherCode(String despatcherCode) {
        this.despatcherCode = despatcherCode;
    }

    public void setDetachmentCode(String detachmentCode) {
        this.detachmentCode = detachmentCode;
    }

    /**
     * Any int is stored, including negatives; no range is checked.
     */
    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setEndDateStr(Object endDateStr) {
        this.endDateStr = endDateStr;
    }

    public void setFireAddress(String fireAddress) {
        this.fireAddress = fireAddress;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setJudgeTypeCode(String judgeTypeCode) {
        this.judgeTypeCode = judgeTypeCode;
    }

    public void setJudgeTypeName(String judgeTypeName) {
        this.judgeTypeName = judgeTypeName;
    }

    /**
     * Accepts null, which returns latitude to its unset state.
     */
    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setManageArmyCode(String manageArmyCode) {
        this.manageArmyCode = manageArmyCode;
    }

    public void setManageArmyName(String manageArmyName) {
        this.manageArmyName = manageArmyName;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessageTypeArr(Object messageTypeArr) {
        this.messageTypeArr = messageTypeArr;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public void setPlaceCode(Object placeCode) {
        this.placeCode = placeCode;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * Takes a String, while getProvincialteamCode hands the value back as Object.
     */
    public void setProvincialteamCode(String provincialteamCode) {
        this.provincialteamCode = provincialteamCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSmogSituation(String smogSituation) {
        this.smogSituation = smogSituation;
    }

    public void setSmogSituationCode(String smogSituationCode) {
        this.smogSituationCode = smogSituationCode;
    }

    /**
     * Accepts any object, so the stored type may differ from one message to the next.
     */
    public void setSmogSituationName(Object smogSituationName) {
        this.smogSituationName = smogSituationName;
    }

    public void setSquadronCode(String squadronCode) {
        this.squadronCode = squadronCode;
    }

    /**
     * No range check is made; negative values are stored as given.
     */
    public void setStart(int start) {
        this.start = start;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public void setStartDateStr(Object startDateStr) {
        this.startDateStr = startDateStr;
    }

    /**
     * Stores the string as given; no splitting or trimming happens.
     */
    public void setStationCodes(String stationCodes) {
        this.stationCodes = stationCodes;
    }

    public void setStationNames(String stationNames) {
        this.stationNames = stationNames;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setThemeOrArmyName(Object themeOrArmyName) {
        this.themeOrArmyName = themeOrArmyName;
    }

    public void setTrapppedPersonNumber(int trapppedPersonNumber) {
        this.trapppedPersonNumber = trapppedPersonNumber;
    }

    /**
     * This setter is the only way to fill version, so the field holds either a String or null.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
