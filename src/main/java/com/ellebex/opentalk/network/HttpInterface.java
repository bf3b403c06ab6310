/*
 * Declares the client's HTTP endpoints as a Retrofit service interface. Each method binds one
 * relative path under app/, duty/, message/, dispatch/, group/, sprogram/ or common/, or the bare
 * upload path, to query parameters, form fields or multipart parts. It returns an unstarted Call
 * whose body is turned into the declared type by the converters of the Retrofit instance that
 * builds the implementation. Nothing here keeps state, so callers pass every credential value,
 * such as token, key, timestamp or currUserCode, on every call. A Call runs only on execute() or
 * enqueue(), and it can run only once, so a retry needs clone().
 */
package com.ellebex.opentalk.network;

import com.ellebex.opentalk.core.model.ActionNumQueryResultBean;
import com.ellebex.opentalk.core.model.ArmyInfo;
import com.ellebex.opentalk.core.model.ArmyMessageStationRelationBean;
import com.ellebex.opentalk.core.model.ArmyMessageStatusCount;
import com.ellebex.opentalk.core.model.ArmyUserCode;
import com.ellebex.opentalk.core.model.BaseResult;
import com.ellebex.opentalk.core.model.CameraAccessVO;
import com.ellebex.opentalk.core.model.CamrenRunningRecordBean;
import com.ellebex.opentalk.core.model.CheckLiveAddResultBean;
import com.ellebex.opentalk.core.model.CheckNumQueryResultBean;
import com.ellebex.opentalk.core.model.CheckPhoneAddResultBean;
import com.ellebex.opentalk.core.model.CheckTalkAddResultBean;
import com.ellebex.opentalk.core.model.CheckVideoAddResultBean;
import com.ellebex.opentalk.core.model.ConsociationStationBean;
import com.ellebex.opentalk.core.model.DeviceVOWithUserId;
import com.ellebex.opentalk.core.model.DirectStationInfo;
import com.ellebex.opentalk.core.model.EZAccessTokenBean;
import com.ellebex.opentalk.core.model.EmergencyRescueMessage;
import com.ellebex.opentalk.core.model.FileVO;
import com.ellebex.opentalk.core.model.FireAlarmMessage;
import com.ellebex.opentalk.core.model.FireReceiveVO;
import com.ellebex.opentalk.core.model.FireSelectsBean;
import com.ellebex.opentalk.core.model.FireStationNumStatisticQueryResultBean;
import com.ellebex.opentalk.core.model.GroupMemberGeoItemVO;
import com.ellebex.opentalk.core.model.GroupUser;
import com.ellebex.opentalk.core.model.LocationBean;
import com.ellebex.opentalk.core.model.LoginUser;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.model.MessageFireLocationListQueryResultBean;
import com.ellebex.opentalk.core.model.MessageInfoBean;
import com.ellebex.opentalk.core.model.MessageRelationStatusInfo;
import com.ellebex.opentalk.core.model.MfsLoginUser;
import com.ellebex.opentalk.core.model.MfsReadMessage;
import com.ellebex.opentalk.core.model.MfsReceiveMessage;
import com.ellebex.opentalk.core.model.MfsSignInBean;
import com.ellebex.opentalk.core.model.MfsSignInListQueryBean;
import com.ellebex.opentalk.core.model.MfsStationMessageList;
import com.ellebex.opentalk.core.model.NearStationBean;
import com.ellebex.opentalk.core.model.NearWaterheadBean;
import com.ellebex.opentalk.core.model.NoScreenLogin;
import com.ellebex.opentalk.core.model.OtherNoticeMessage;
import com.ellebex.opentalk.core.model.QueryStationMessageRelationListBean;
import com.ellebex.opentalk.core.model.RecentNewsListQueryResultBean;
import com.ellebex.opentalk.core.model.RunningCamera;
import com.ellebex.opentalk.core.model.StationAndCheckStatisticsQueryBean;
import com.ellebex.opentalk.core.model.StationCheckImageListQueryResultBean;
import com.ellebex.opentalk.core.model.StationCheckV2CheckUserResultBean;
import com.ellebex.opentalk.core.model.StationCheckVO;
import com.ellebex.opentalk.core.model.StationContactInfoVO;
import com.ellebex.opentalk.core.model.StationDutyStatusBean;
import com.ellebex.opentalk.core.model.StationDutyStatusStatisticsQueryBean;
import com.ellebex.opentalk.core.model.StationFieldExtListQueryBean;
import com.ellebex.opentalk.core.model.StationImageBean;
import com.ellebex.opentalk.core.model.StationImageListQueryBean;
import com.ellebex.opentalk.core.model.StationInfo;
import com.ellebex.opentalk.core.model.StationInfoQuery;
import com.ellebex.opentalk.core.model.StationMemberBean;
import com.ellebex.opentalk.core.model.StationMemberInfo;
import com.ellebex.opentalk.core.model.StationMemberListQueryBean;
import com.ellebex.opentalk.core.model.StationMemberPostResultBean;
import com.ellebex.opentalk.core.model.UploadAuthBody;
import com.ellebex.opentalk.core.model.UserDepartmentRelation;
import com.ellebex.opentalk.core.model.UserOnlineVO;
import com.ellebex.opentalk.core.model.Version;
import com.ellebex.opentalk.core.model.WaterSourceSimpleInfoVO;
import com.ellebex.opentalk.core.model.WaterSourceVO;
import com.ellebex.opentalk.core.model.WorkNoticeMessage;

import java.sql.Timestamp;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL given to its
 * builder, keeping any path prefix in that URL. A boxed or String argument that is null is left
 * out of the query or form. A primitive argument is always written. Several methods make a filter
 * optional this way: passing a null Integer length drops the page size from the request, while an
 * int start of 0 still goes out as start=0.
 */
public interface HttpInterface {
    /**
     * Only the caller code and token are sent. Both are Strings, so a null for either leaves that
     * key out of the URL rather than sending an empty value.
     */
    @GET("app/actionNumQuery.do")
    Call<List<ActionNumQueryResultBean>> actionNumQuery(@Query("currUserCode") String currUserCode, @Query("token") String token);

    /**
     * The station code narrows the request to one station. The result is declared as a list, so a
     * caller that wants one token must handle an empty list before indexing into it.
     */
    @GET("duty/accessToken4CameraQuery.do?")
    Call<List<EZAccessTokenBean>> accessToken4CameraQuery(@Query("currUserCode") String currUserCode, @Query("stationCode") String stationCode, @Query("token") String token);

    /**
     * A device is addressed by the pair imei and channelNo. channelNo is a primitive int, so
     * channel 0 is sent as channelNo=0 and can never be left out.
     */
    @GET("app/cameraInfoQuery.do")
    Call<CameraAccessVO> cameraInfoQuery(@Query("currUserCode") String currUserCode, @Query("imei") String imei, @Query("channelNo") int channelNo, @Query("token") String token);

    /**
     * Uses the same stationCode, imei and channelNo triple as cameraRunningRecordAdd and
     * defaultCameraEdit, so one set of values can drive all three calls. The body comes back as a
     * raw String, and the caller parses it.
     */
    @GET("duty/cameraIsRunningQuery.do")
    Call<String> cameraIsRunningQuery(@Query("currUserCode") String currUserCode, @Query("stationCode") String stationCode, @Query("imei") String imei, @Query("channelNo") int channelNo, @Query("token") String token);

    /**
     * Although this call adds a record, it is a GET, so every value travels in the URL query
     * rather than in a body. Its arguments match cameraIsRunningQuery one for one, which lets a
     * caller check and then record with the same values.
     */
    @GET("duty/cameraRunningRecordAdd.do")
    Call<CamrenRunningRecordBean> cameraRunningRecordAdd(@Query("currUserCode") String currUserCode, @Query("stationCode") String stationCode, @Query("imei") String imei, @Query("channelNo") int channelNo, @Query("token") String token);

    /**
     * Same two-parameter shape as actionNumQuery. Only the path and the element type of the
     * returned list differ, so a change to how the caller identifies itself belongs in both.
     */
    @GET("app/checkNumQuery.do")
    Call<List<CheckNumQueryResultBean>> checkNumQuery(@Query("currUserCode") String currUserCode, @Query("token") String token);

    /**
     * The method name drops the 2 that the path carries, so searching for the endpoint by path
     * needs checkPhoneAdd2. Query keys go out in declared order, and each null String is omitted.
     * For example, a call with answerMemberName and notAnswerReason both null yields a URL without
     * those two keys. The counts stationMemberNum and dutyMemberNum are Strings, so the caller
     * formats them.
     */
    @GET("app/checkPhoneAdd2.do")
    Call<CheckPhoneAddResultBean> checkPhoneAdd(@Query("currUserCode") String currUserCode,
                                                @Query("phone") String phone,
                                                @Query("checkUserCode") String checkUserCode,
                                                @Query("checkUserName") String checkUserName,
                                                @Query("stationCode") String stationCode,
                                                @Query("phoneAnswerStatus") String phoneAnswerStatus,
                                                @Query("notAnswerReason") String notAnswerReason,

                                                @Query("answerMemberCode") String answerMemberCode,//答复人员编码
                                                @Query("answerMemberName") String answerMemberName,
                                                @Query("stationExist") String stationExist,
                                                @Query("stationStatus") String stationStatus,
                                                @Query("stationMemberNum") String stationMemberNum,
                                                @Query("watchSystem") String watchSystem,
                                                @Query("dutyMemberNum") String dutyMemberNum,
                                                @Query("otherMessage") String otherMessage,
                                                @Query("token") String token);

    /**
     * Same as checkTalkAdd2 except that it sends no checkUserCode or checkUserName. Choosing
     * between the two decides which server path receives the record. Both convert the reply to
     * CheckTalkAddResultBean, so callers can share result handling.
     */
    @GET("app/checkTalkAdd.do")
    Call<CheckTalkAddResultBean> checkTalkAdd(@Query("currUserCode") String currUserCode,
                                              @Query("phone") String phone,
                                              @Query("stationCode") String stationCode,
                                              @Query("responseStatus") String responseStatus,
                                              @Query("answerMemberCode") String answerMemberCode,//答复人员编码
                                              @Query("answerMemberName") String answerMemberName,

                                              @Query("stationStatus") String stationStatus,

                                              @Query("stationMemberNum") String stationMemberNum,
                                              @Query("watchSystem") String watchSystem,
                                              @Query("dutyMemberNum") String dutyMemberNum,
                                              @Query("otherMessage") String otherMessage,
                                              @Query("token") String token);

    /**
     * Adds the checkUserCode and checkUserName pair after phone, in the same position
     * checkPhoneAdd and checkVideoAdd use. Because all of these are Strings, a caller that shifts
     * arguments by one position still compiles but sends values under the wrong keys.
     */
    @GET("app/checkTalkAdd2.do")
    Call<CheckTalkAddResultBean> checkTalkAdd2(@Query("currUserCode") String currUserCode,
                                               @Query("phone") String phone,
                                               @Query("checkUserCode") String checkUserCode,
                                               @Query("checkUserName") String checkUserName,
                                               @Query("stationCode") String stationCode,
                                               @Query("responseStatus") String responseStatus,
                                               @Query("answerMemberCode") String answerMemberCode,//答复人员编码
                                               @Query("answerMemberName") String answerMemberName,
                                               @Query("stationStatus") String stationStatus,

                                               @Query("stationMemberNum") String stationMemberNum,
                                               @Query("watchSystem") String watchSystem,
                                               @Query("dutyMemberNum") String dutyMemberNum,

                                               @Query("otherMessage") String otherMessage,
                                               @Query("token") String token);

    /**
     * Looked up by checkCode and phone. The reply is kept as a raw String, unlike
     * stationCheckInfoQuery, which sends the same key set and converts to StationCheckVO.
     */
    @GET("app/checkV2InfoQuery.do")
    Call<String> checkV2InfoQuery(@Query("currUserCode") String currUserCode,
                                  @Query("checkCode") String checkCode,
                                  @Query("phone") String phone,
                                  @Query("token") String token);

    /**
     * The reply converts to CheckLiveAddResultBean, while checkVideoInspectAdd uses
     * CheckVideoAddResultBean. A change to either result model must follow the method that
     * declares it, not the similar name. startMin1 and startMin3 are Strings, so each is omitted
     * when null.
     */
    @GET("app/checkVideoAdd.do")
    Call<CheckLiveAddResultBean> checkVideoAdd(@Query("currUserCode") String currUserCode,
                                               @Query("phone") String phone,
                                               @Query("checkUserCode") String checkUserCode,
                                               @Query("checkUserName") String checkUserName,
                                               @Query("stationCode") String stationCode,
                                               @Query("responseStatus") String responseStatus,

                                               @Query("checkMemberNum") String checkMemberNum,
                                               @Query("startMin1") String startMin1,
                                               @Query("startMin3") String startMin3,
                                               @Query("remark") String remark,
                                               @Query("notResponseReason") String notResponseReason,

                                               @Query("otherMessage") String otherMessage,

                                               @Query("token") String token);

    /**
     * recordId is a boxed Integer, so a null leaves recordId out of the URL entirely, while a
     * value such as 42 is sent as recordId=42. encryptStr is forwarded exactly as the caller built
     * it. Nothing in this interface produces or checks it.
     */
    @GET("app/checkVideoInspectAdd.do")
    Call<CheckVideoAddResultBean> checkVideoInspectAdd(@Query("currUserCode") String currUserCode,
                                                       @Query("phone") String phone,
                                                       @Query("checkUserCode") String checkUserCode,
                                                       @Query("checkUserName") String checkUserName,
                                                       @Query("stationCode") String stationCode,
                                                       @Query("responseStatus") String responseStatus,

                                                       @Query("recordId") Integer recordId,
                                                       @Query("encryptStr") String encryptStr,

                                                       @Query("answerMemberCode") String answerMemberCode,
                                                       @Query("answerMemberName") String answerMemberName,
                                                       @Query("stationStatus") String stationStatus,
                                                       @Query("stationMemberNum") String stationMemberNum,
                                                       @Query("watchSystem") String watchSystem,
                                                       @Query("dutyMemberNum") String dutyMemberNum,
                                                       @Query("otherMessage") String otherMessage,

                                                       @Query("token") String token);

    //隐通信人员查询
    @FormUrlEncoded
    @POST("app/companyUserInfoQuery.do")
    Call<String> companyUserInfoQuery(@Field("userid") int userid,
                                      @Field("companyid") int companyid,
                                      @Field("timestamp") String timestamp,
                                      @Field("key") String key,
                                      @Field("userType") int userType,
                                      @Field("companyUserInfoMd5") String companyUserInfoMd5,
                                      @Field("departmentId") int departmentId,
                                      @Field("token") String token
    );

    /**
     * memberIds is a single form field, so a group of several members must be packed into one
     * string by the caller. The reply converts to an Integer. The argument order userid, userType,
     * companyid, key differs from getTemporaryGroupMembers, which puts key before companyid.
     * Swapping key and companyid fails to compile, but swapping two adjacent ints does not.
     */
    @FormUrlEncoded
    @POST("group/createTemporaryGroup.do")
    Call<Integer> createTempGroup(@Field("userid") int userid,
                                  @Field("userType") int userType,
                                  @Field("companyid") int companyid,
                                  @Field("key") String key,
                                  @Field("groupType") int groupType,
                                  @Field("memberIds") String memberIds,
                                  @Field("timestamp") String timestamp,
                                  @Field("token") String token
    );

    /**
     * Sends the same station, device and channel identifiers as cameraIsRunningQuery, but as a
     * form-encoded POST body. The values therefore do not appear in the URL. channelNo is always
     * written.
     */
    @FormUrlEncoded
    @POST("duty/defaultCameraEdit.do")
    Call<String> defaultCameraEdit(
            @Field("currUserCode") String currUserCode,
            @Field("stationCode") String stationCode,
            @Field("imei") String imei,
            @Field("channelNo") int channelNo,
            @Field("token") String token);

    /**
     * messageCodes is one form field, so a batch of codes has to be joined into a single string
     * before the call. armyCode scopes the request to the same army value that
     * getFireMessageJXSystem takes, so codes read there can be passed back here.
     */
    @FormUrlEncoded
    @POST("message/delFireMessageJXSystemBatch.do")
    Call<String> delFireMessageJXSystemBatch(
            @Field("currUserCode") String currUserCode,
            @Field("armyCode") String armyCode,
            @Field("messageCodes") String messageCodes,
            @Field("token") String token);

    /**
     * start is a primitive and is always sent, while length is an Integer and is dropped when
     * null. For example, start=0 with a null length sends no length key. It filters by the same
     * provincialteam, detachment, group and squadron chain as getStationList, but has no
     * stationCode or coordinate bounds.
     */
    @GET("app/directStationListQuery.do")
    Call<List<DirectStationInfo>> directStationListQuery(@Query("currUserCode") String currUserCode, @Query("stationName") String stationName,
                                                         @Query("provincialteamCode") String provincialteamCode,
                                                         @Query("detachmentCode") String detachmentCode,
                                                         @Query("groupCode") String groupCode,
                                                         @Query("squadronCode") String squadronCode,
                                                         @Query("start") int start, @Query("length") Integer length, @Query("fireStationTypes") String fireStationTypes, @Query("token") String token);

    /**
     * The parameter named stationCode is written under the form key stationCodes, so one string
     * can carry several stations. trapppedPersonNumber is a primitive int and is always sent,
     * including 0. sendTime is a long and is written as plain decimal digits. The declared
     * Content-Type adds an explicit charset=UTF-8 to the form media type.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    })
    @POST("message/emergencyRescueMessageInfoAdd.do")
    Call<String> emergencyRescueMessageInfoAdd(@Field("currUserCode") String currUserCode,
                                               @Field("sendTime") long sendTime, @Field("theme") String theme,
                                               @Field("address") String address, @Field("trapppedPersonNumber") int trapppedPersonNumber,
                                               @Field("remark") String remark, @Field("armyCode") String armyCode,
                                               @Field("stationCodes") String stationCode,
                                               @Field("token") String token
    );

    /**
     * Unlike emergencyRescueMessageInfoAdd, trapppedPersonNumber here is a boxed Integer, so a
     * null leaves it out of the form. alarmTime and sendTime go out as long digits. The 4JX
     * variant instead takes preformatted alarmTimeStr and sendTimeStr strings plus code fields for
     * the burning object and smog situation.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    })
    @POST("message/fireAlarmMessageInfoAdd.do")
    Call<String> fireAlarmMessageInfoAdd(@Field("currUserCode") String currUserCode, @Field("alarmTime") long alarmTime,
                                         @Field("sendTime") long sendTime, @Field("theme") String theme,
                                         @Field("address") String address, @Field("trapppedPersonNumber") Integer trapppedPersonNumber,
                                         @Field("remark") String remark, @Field("armyCode") String armyCode,
                                         @Field("stationCodes") String stationCode,
                                         @Field("fireAddress") String fireAddress,
                                         @Field("alarmPeople") String alarmPeople, @Field("alarmTelephone") String alarmTelephone,
                                         @Field("burningObject") String burningObject, @Field("smogSituation") String smogSituation,
                                         @Field("token") String token
    );

    //发送火警留言
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    })
    @POST("message/fireAlarmMessageInfoAdd4JX.do")
    Call<String> fireAlarmMessageInfoAdd4JX(
            @Field("currUserCode") String currUserCode, @Field("alarmTimeStr") String alarmTimeStr,
            @Field("sendTimeStr") String sendTimeStr, @Field("theme") String theme,
            @Field("address") String address, @Field("trapppedPersonNumber") Integer trapppedPersonNumber,
            @Field("remark") String remark, @Field("armyCode") String armyCode,
            @Field("armyCodes") String armyCodes,
            @Field("stationCodes") String stationCode,
            @Field("fireAddress") String fireAddress,
            @Field("alarmPeople") String alarmPeople, @Field("alarmTelephone") String alarmTelephone,
            @Field("burningObjectCode") String burningObjectCode, @Field("smogSituationCode") String smogSituationCode,

            @Field("placeCode") String placeCode,
            @Field("damageTypeCode1") String damageTypeCode1,
            @Field("damageTypeCode2") String damageTypeCode2,
            @Field("damageTypeCode3") String damageTypeCode3,
            @Field("damageLevelCode") String damageLevelCode,
            @Field("judgeTypeCode") String judgeTypeCode,
            @Field("manageArmyCode") String manageArmyCode,
            @Field("longitude") Float longitude,
            @Field("latitude") Float latitude,
            @Field("token") String token);

    /**
     * Posts to the same path as fireAlarmMessageInfoAdd4JX and appends two fields, damageTypeName1
     * and messageCode. With both set to null, the form is field for field what the other method
     * sends. A field added to one of these two declarations therefore has to be added to the other
     * as well. longitude and latitude are boxed Floats and are omitted when null.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    })
    @POST("message/fireAlarmMessageInfoAdd4JX.do")
    Call<String> fireAlarmMessageInfoAdd4JXWithMessageCode(
            @Field("currUserCode") String currUserCode, @Field("alarmTimeStr") String alarmTimeStr,
            @Field("sendTimeStr") String sendTimeStr, @Field("theme") String theme,
            @Field("address") String address, @Field("trapppedPersonNumber") Integer trapppedPersonNumber,
            @Field("remark") String remark, @Field("armyCode") String armyCode,
            @Field("armyCodes") String armyCodes,
            @Field("stationCodes") String stationCode,
            @Field("fireAddress") String fireAddress,
            @Field("alarmPeople") String alarmPeople, @Field("alarmTelephone") String alarmTelephone,
            @Field("burningObjectCode") String burningObjectCode, @Field("smogSituationCode") String smogSituationCode,

            @Field("placeCode") String placeCode,
            @Field("damageTypeCode1") String damageTypeCode1,
            @Field("damageTypeCode2") String damageTypeCode2,
            @Field("damageTypeCode3") String damageTypeCode3,
            @Field("damageLevelCode") String damageLevelCode,
            @Field("judgeTypeCode") String judgeTypeCode,
            @Field("manageArmyCode") String manageArmyCode,
            @Field("longitude") Float longitude,
            @Field("latitude") Float latitude,
            @Field("damageTypeName1") String damageTypeName1,
            @Field("messageCode") String messageCode,
            @Field("token") String token);

    //获取火场燃烧物下拉列表
    @GET("message/fireBurningObjListQuery.do")
    Call<FireSelectsBean> fireBurningObjListQuery(@Query("currUserCode") String currUserCode, @Query("encryptStr") String encryptStr, @Query("token") String token);

    //获取火场研判下拉列表
    @GET("message/fireDamageJudgeListQuery.do")
    Call<FireSelectsBean> fireDamageJudgeListQuery(@Query("currUserCode") String currUserCode, @Query("encryptStr") String encryptStr, @Query("token") String token);

    //获取火场发生场所下拉列表
    @GET("message/fireDamagePlaceListQuery.do")
    Call<FireSelectsBean> fireDamagePlaceListQuery(@Query("currUserCode") String currUserCode, @Query("encryptStr") String encryptStr, @Query("token") String token);

    //获取火场险情类型下拉列表
    @GET("message/fireDamageTypeListQuery.do")
    Call<FireSelectsBean> fireDamageTypeListQuery(@Query("currUserCode") String currUserCode, @Query("encryptStr") String encryptStr, @Query("token") String token);

    //获取烟雾状态下拉列表
    @GET("message/fireSmogSituationListQuery.do")
    Call<FireSelectsBean> fireSmogSituationListQuery(@Query("currUserCode") String currUserCode, @Query("encryptStr") String encryptStr, @Query("token") String token);

    //单位火情出动统计
    @GET("app/fireStationNumStatisticQuery.do")
    Call<List<FireStationNumStatisticQueryResultBean>> fireStationNumStatisticQuery(@Query("currUserCode") String currUserCode, @Query("token") String token);

    //获取部队消息列表
    @GET("message/getArmyFireMessageList.do")
    Call<String> getArmyFireMessageList(@Query("currUserCode") String currUserCode, @Query("armyCode") String armyCode, @Query("start") int start, @Query("length") int length, @Query("sendOrReceive") Integer sendOrReceive, @Query("token") String token);

    /**
     * armyCode and armyName are both optional Strings. Passing null for one sends a query with
     * only the other. The reply converts to the same ArmyInfo list type as getArmyList and
     * armyListQueryByType.
     */
    @GET("app/armyInfoQuery.do")
    Call<List<ArmyInfo>> getArmyInfos(@Query("currUserCode") String currUserCode,
                                      @Query("armyCode") String armyCode,
                                      @Query("armyName") String armyName,
                                      @Query("token") String token);

    /**
     * armyType is a primitive int, so it is always part of the query, while a null armyCode is
     * dropped. With a null code the URL carries only currUserCode, armyType and token, the same
     * keys armyListQueryByType sends.
     */
    @GET("app/armyListQuery.do")
    Call<List<ArmyInfo>> getArmyList(@Query("currUserCode") String currUserCode,
                                     @Query("armyCode") String armyCode,
                                     @Query("armyType") int armyType,
                                     @Query("token") String token);

    /**
     * Sends only currUserCode, armyType and token. armyType is always included because it is an
     * int.
     */
    @GET("app/armyListQueryByType.do")
    Call<List<ArmyInfo>> armyListQueryByType(@Query("currUserCode") String currUserCode,
                                             @Query("armyType") int armyType,
                                             @Query("token") String token);

    /**
     * The Java parameter messageType is written under the plural form key messageTypes, so it may
     * hold several types in one string. start and length are ints and always go into the body. The
     * raw String reply is left for the caller to parse.
     */
    @FormUrlEncoded
    @POST("message/getArmyMessageList.do")
    Call<String> getArmyMessageList(@Field("currUserCode") String currUserCode, @Field("armyCode") String armyCode, @Field("messageTypes") String messageType, @Field("start") int start, @Field("length") int length, @Field("token") String token);

    /**
     * status is a boxed Integer, so passing null removes the status field and the form carries no
     * status filter at all. messageId, start and length are always sent. The reply is a raw
     * String.
     */
    @FormUrlEncoded
    @POST("message/getArmyMessageRelationList.do")
    Call<String> getArmyMessageRelationList(@Field("currUserCode") String currUserCode,
                                            @Field("messageId") int messageId,
                                            @Field("status") Integer status,
                                            @Field("start") int start, @Field("length") int length,
                                            @Field("token") String token);

    /**
     * Takes the same messageId as getArmyMessageRelationList and getMessageStatusCount, but as a
     * GET query. It converts directly to a typed list instead of returning the raw body.
     */
    @GET("message/getArmyMessageStationRelationList.do")
    Call<List<ArmyMessageStationRelationBean>> getArmyMessageStationRelationList(@Query("currUserCode") String currUserCode,
                                                                                 @Query("messageId") int messageId,
                                                                                 @Query("token") String token);

    /**
     * One of the few calls that sends no currUserCode. Only the army code and token identify the
     * request.
     */
    @GET("dispatch/armyUserCodeQuery.do")
    Call<ArmyUserCode> getArmyUserCode(@Query("armyCode") String armyCode, @Query("token") String token);

    /**
     * Returns the typed FireReceiveVO list for one army code. delFireMessageJXSystemBatch takes
     * the same currUserCode and armyCode pair to act on entries from this list.
     */
    @GET("message/getFireMessageJXSystem.do")
    Call<List<FireReceiveVO>> getFireMessageJXSystem(@Query("currUserCode") String currUserCode, @Query("armyCode") String armyCode, @Query("token") String token);

    /**
     * Follows the argument order shared by groupMemberLocationsQuery, groupMembersQuery,
     * groupQuery and logout, with token before key. Many other user-based calls put key before
     * timestamp, so copying arguments between the two families needs care. groupId is written
     * under the lowercase key groupid.
     */
    @FormUrlEncoded
    @POST("app/groupMemberQuery.do")
    Call<List<GroupUser>> getGroupMember(@Field("userid") int userid,
                                         @Field("groupid") int groupId,
                                         @Field("timestamp") String timestamp,
                                         @Field("companyid") int companyid,
                                         @Field("token") String token,
                                         @Field("key") String key,
                                         @Field("userType") int userType
    );

    /**
     * Sends only liveId and rand, with no user code, key or token. rand is a primitive int and is
     * always written.
     */
    @FormUrlEncoded
    @POST("app/getLiveAuthURL.do")
    Call<String> getLiveAuthURL(@Field("liveId") String liveId, @Field("rand") int rand);

    /**
     * Posts to app/getMessageInfo.do, a different path from the message/getMessageInfo.do used by
     * the getMfs and mfsGet variants. It authenticates with userid, companyid, key and timestamp
     * rather than currUserCode.
     */
    @POST("app/getMessageInfo.do")
    @FormUrlEncoded
    Call<MessageInfoBean> getMessageInfo(@Field("userid") int userid,
                                         @Field("userType") int userType,
                                         @Field("companyid") int companyId,
                                         @Field("key") String key,
                                         @Field("timestamp") String timestamp,
                                         @Field("messageId") int messageId,
                                         @Field("token") String token);

    /**
     * Every id, type and filter here is a primitive int, so all of them are always sent. A caller
     * cannot omit uploadUserId or messageType. It can only pass a value such as 0.
     */
    @FormUrlEncoded
    @POST("app/getMessageList.do")
    Call<List<MessageInfoBean>> getMessageList(@Field("userid") int userid, @Field("userType") int userType,
                                               @Field("companyid") int companyid, @Field("key") String key,
                                               @Field("timestamp") String timestamp, @Field("uploadUserId") int uploadUserId,
                                               @Field("uploadCompanyId") int uploadCompanyId, @Field("messageId") int messageId,
                                               @Field("messageType") int messageType, @Field("token") String token);

    /**
     * Posts to the same path as getMessageList but drops uploadUserId and messageType and adds
     * uploadTime. uploadTime is a java.sql.Timestamp. Unless a registered converter supplies its
     * own string conversion, Retrofit writes it with toString(), giving the form yyyy-mm-dd
     * hh:mm:ss.fffffffff, and a null omits it.
     */
    @POST("app/getMessageList.do")
    @FormUrlEncoded
    Call<List<MessageInfoBean>> getMessageListddt(@Field("userid") int userid, @Field("userType") int userType,
                                                  @Field("companyid") int companyid, @Field("key") String key,
                                                  @Field("timestamp") String timestamp, @Field("uploadCompanyId") int uploadCompanyId,
                                                  @Field("uploadTime") Timestamp uploadTime, @Field("messageId") int messageId, @Field("token") String token);

    /**
     * Takes the same messageId as getArmyMessageRelationList and converts the reply to
     * ArmyMessageStatusCount. messageId is always sent.
     */
    @FormUrlEncoded
    @POST("message/getMessageStatusCount.do")
    Call<ArmyMessageStatusCount> getMessageStatusCount(@Field("currUserCode") String currUserCode, @Field("messageId") int messageId, @Field("token") String token);

    //获取消息基本信息
    @FormUrlEncoded
    @POST("message/getMessageInfo.do")
    Call<EmergencyRescueMessage> getMfsMessageInfo(@Field("currUserCode") String currUserCode,
                                                   @Field("messageId") int messageId,
                                                   @Field("messageType") int messageType,
                                                   @Field("token") String token
    );

    /**
     * message/getMessageInfo.do is declared seven times in this interface: getMfsMessageInfo, this
     * method, getMfsWorkMessageInfo and the four mfsGet variants. The messageType value travels in
     * the form, and the chosen method decides which model the reply is converted into, so the type
     * sent and the method called have to agree.
     */
    @FormUrlEncoded
    @POST("message/getMessageInfo.do")
    Call<OtherNoticeMessage> getMfsOtherMessageInfo(@Field("currUserCode") String currUserCode,
                                                    @Field("messageId") int messageId,
                                                    @Field("messageType") int messageType,
                                                    @Field("token") String token
    );

    /**
     * Same request shape as getMfsMessageInfo and getMfsOtherMessageInfo: currUserCode first, int
     * ids always sent, token last. Only the WorkNoticeMessage result type sets it apart.
     */
    @FormUrlEncoded
    @POST("message/getMessageInfo.do")
    Call<WorkNoticeMessage> getMfsWorkMessageInfo(@Field("currUserCode") String currUserCode,
                                                  @Field("messageId") int messageId,
                                                  @Field("messageType") int messageType,
                                                  @Field("token") String token
    );

    /**
     * Searches around an existing station identified by stationCode, not around coordinates.
     * distance, start and length are ints and always appear in the URL.
     */
    @GET("dispatch/nearbyStationListQuery.do")
    Call<List<NearStationBean>> getNearbyStationList(@Query("currUserCode") String currUserCode,
                                                     @Query("stationCode") String stationCode,
                                                     @Query("distance") int distance,
                                                     @Query("start") int start,
                                                     @Query("length") int length,
                                                     @Query("token") String token);

    /**
     * latitude is declared before longitude, the reverse of most bounds in this interface. Both
     * are boxed Floats, so a null coordinate is dropped from the query rather than sent as zero.
     */
    @GET("sprogram/nearbyStationListQueryByLocation.do")
    Call<List<NearStationBean>> getNearbyStationListByLocation(@Query("currUserCode") String currUserCode,
                                                               @Query("latitude") Float latitude,
                                                               @Query("longitude") Float longitude,
                                                               @Query("fireStationTypes") String fireStationTypes,
                                                               @Query("distance") int distance,
                                                               @Query("start") int start,
                                                               @Query("length") int length,
                                                               @Query("token") String token);

    /**
     * stationCode comes before currUserCode here, while getStationInfo takes them the other way
     * round. Both are Strings, so a swapped call compiles. mfsStationImageListQuery hits the same
     * path with token first and converts to StationImageBean.
     */
    @GET("app/stationImageListQuery.do")
    Call<List<StationImageListQueryBean>> getStationImageList(@Query("stationCode") String stationCode, @Query("currUserCode") String currUserCode, @Query("token") String token);

    /**
     * mfsStationInfoQuery sends the same three keys to this path but converts the reply to
     * StationInfoQuery. Which model the body fills depends only on which method is called.
     */
    @GET("app/stationInfoQuery.do")
    Call<StationInfo> getStationInfo(@Query("currUserCode") String currUserCode, @Query("stationCode") String stationCode, @Query("token") String token);

    /**
     * getStationList, getDirectStationInfoList and getStationListBody declare the same
     * stationListQuery.do request with identical parameters. They differ only in the declared
     * result type, so choosing the method chooses how the same response body is converted. A
     * change to the parameter list belongs in all three. The bounds alternate here: longitudeFrom,
     * latitudeFrom, longitudeTo, latitudeTo.
     */
    @GET("app/stationListQuery.do")
    Call<List<StationInfo>> getStationList(@Query("currUserCode") String currUserCode,
                                           @Query("stationCode") String stationCode,
                                           @Query("stationName") String stationName,
                                           @Query("provincialteamCode") String provincialteamCode,
                                           @Query("detachmentCode") String detachmentCode,
                                           @Query("groupCode") String groupCode,
                                           @Query("squadronCode") String squadronCode,
                                           @Query("industryCodeList") Integer industryCodeList,
                                           @Query("fireStationTypes") String fireStationTypes,
                                           @Query("start") int start,
                                           @Query("length") Integer length,
                                           @Query("longitudeFrom") Double longitudeFrom,
                                           @Query("latitudeFrom") Double latitudeFrom,
                                           @Query("longitudeTo") Double longitudeTo,
                                           @Query("latitudeTo") Double latitudeTo,
                                           @Query("token") String token
    );

    /**
     * Its element type, DirectStationInfo, is the one directStationListQuery returns, so results
     * from either call can go through the same handling.
     */
    @GET("app/stationListQuery.do")
    Call<List<DirectStationInfo>> getDirectStationInfoList(@Query("currUserCode") String currUserCode,
                                                  @Query("stationCode") String stationCode,
                                                  @Query("stationName") String stationName,
                                                  @Query("provincialteamCode") String provincialteamCode,
                                                  @Query("detachmentCode") String detachmentCode,
                                                  @Query("groupCode") String groupCode,
                                                  @Query("squadronCode") String squadronCode,
                                                  @Query("industryCodeList") Integer industryCodeList,
                                                  @Query("fireStationTypes") String fireStationTypes,
                                                  @Query("start") int start,
                                                  @Query("length") Integer length,
                                                  @Query("longitudeFrom") Double longitudeFrom,
                                                  @Query("latitudeFrom") Double latitudeFrom,
                                                  @Query("longitudeTo") Double longitudeTo,
                                                  @Query("latitudeTo") Double latitudeTo,
                                                  @Query("token") String token);


    /**
     * Returns the undecoded body, so a caller can read fields that neither typed variant maps. The
     * caller then does its own parsing.
     */
    @GET("app/stationListQuery.do")
    Call<String> getStationListBody(@Query("currUserCode") String currUserCode,
                                 @Query("stationCode") String stationCode,
                                 @Query("stationName") String stationName,
                                 @Query("provincialteamCode") String provincialteamCode,
                                 @Query("detachmentCode") String detachmentCode,
                                 @Query("groupCode") String groupCode,
                                 @Query("squadronCode") String squadronCode,
                                 @Query("industryCodeList") Integer industryCodeList,
                                 @Query("fireStationTypes") String fireStationTypes,
                                 @Query("start") int start,
                                 @Query("length") Integer length,
                                 @Query("longitudeFrom") Double longitudeFrom,
                                 @Query("latitudeFrom") Double latitudeFrom,
                                 @Query("longitudeTo") Double longitudeTo,
                                 @Query("latitudeTo") Double latitudeTo,
                                 @Query("token") String token);

    /**
     * mfsStationMemberListQuery hits the same path but expects a StationMemberListQueryBean
     * wrapper rather than a bare list. The two cannot be swapped without changing how the reply is
     * read.
     */
    @GET("app/stationMemberListQuery.do")
    Call<List<StationMemberInfo>> getStationMemberList(@Query("stationCode") String stationCode, @Query("currUserCode") String currUserCode, @Query("token") String token);


    /**
     * Neither currUserCode nor any paging is sent. All wanted stations go in one stationCodes
     * string, joined by the caller.
     */
    @GET("dispatch/stationWithMemberListQuery.do")
    Call<List<StationMemberBean>> getStationMembers(@Query("stationCodes") String stationCodes,
                                                    @Query("token") String token);


    /**
     * Only currUserCode and token are sent. The stations returned are not filtered by any argument
     * here.
     */
    @GET("dispatch/teamStationQuery.do")
    Call<List<StationInfo>> getStationQueryList(@Query("currUserCode") String currUserCode,
                                                @Query("token") String token);


    //获取接警台坐席号码接口
    @GET("duty/getTalkUserListByUnitCodes.do")
    Call<List<UserDepartmentRelation>> getTalkUserListByUnitCodes(@Query("currUserCode") String currUserCode,
                                                                  @Query("armyCodes") String armyCodes,
                                                                  @Query("stationCodes") String stationCodes,
                                                                  @Query("token") String token);


    /**
     * Returns bare integer ids. The argument order puts key before companyid, unlike
     * createTempGroup, and the Java name groupid is written under the form key groupId.
     */
    @FormUrlEncoded
    @POST("group/getTemporaryGroupMembers.do")
    Call<List<Integer>> getTemporaryGroupMembers(@Field("userid") int userid,
                                                 @Field("userType") int userType,
                                                 @Field("key") String key,
                                                 @Field("companyid") int companyid,
                                                 @Field("groupId") int groupid,
                                                 @Field("timestamp") String timestamp,
                                                 @Field("token") String token
    );

    /**
     * fileSize is a long and cateId an int, so both are always written. title, tags, description
     * and ip are Strings and are dropped when null. The reply converts to UploadAuthBody.
     */
    @FormUrlEncoded
    @POST("app/getUploadAuth.do")
    Call<UploadAuthBody> getUploadAuth(@Field("userid") int userId,
                                       @Field("userCode") String userCode,
                                       @Field("userType") int userType,
                                       @Field("companyid") int companyid,
                                       @Field("key") String key,
                                       @Field("timestamp") String timestamp,
                                       @Field("fileName") String fileName,
                                       @Field("fileSize") long fileSize,
                                       @Field("title") String title,
                                       @Field("cateId") int cateId,
                                       @Field("tags") String tags,
                                       @Field("description") String description,
                                       @Field("ip") String ip,
                                       @Field("token") String token
    );

    /**
     * Looks up by a numeric departmentId that is always sent. getUserDepartmentUserInfo takes a
     * String departmentCode instead, and a null code there drops the field. Both convert to the
     * same UserDepartmentRelation list.
     */
    @FormUrlEncoded
    @POST("app/getUserDepartmentRelation.do")
    Call<List<UserDepartmentRelation>> getUserDepartmentRelation(@Field("userid") int userId,
                                                                 @Field("companyid") int companyid,
                                                                 @Field("userType") int userType,
                                                                 @Field("timestamp") String timestamp,
                                                                 @Field("departmentId") int departmentId,
                                                                 @Field("key") String key,
                                                                 @Field("token") String token
    );


    /**
     * Posts to getDepartmentUserInfo.do even though the method name reads
     * getUserDepartmentUserInfo. Its reply element type matches getUserDepartmentRelation and
     * getTalkUserListByUnitCodes.
     */
    @FormUrlEncoded
    @POST("app/getDepartmentUserInfo.do")
    Call<List<UserDepartmentRelation>> getUserDepartmentUserInfo(@Field("userid") int userId,
                                                                 @Field("companyid") int companyid,
                                                                 @Field("userType") int userType,
                                                                 @Field("timestamp") String timestamp,
                                                                 @Field("departmentCode") String departmentCode,
                                                                 @Field("key") String key,
                                                                 @Field("token") String token
    );

    /**
     * vid is sent as given in the form. The authorisation reply comes back as a raw String for the
     * caller to interpret.
     */
    @FormUrlEncoded
    @POST("app/getVideoPlayAuth.do")
    Call<String> getVideoPlayAuth(@Field("userid") int userid,
                                  @Field("userCode") String userCode,
                                  @Field("userType") int userType,
                                  @Field("companyid") int companyid,
                                  @Field("key") String key,
                                  @Field("timestamp") String timestamp,
                                  @Field("vid") String vid,
                                  @Field("token") String token
    );

    /**
     * latitude and longitude are primitive floats here, so an unset coordinate still goes out as
     * 0.0. Compare getNearbyStationListByLocation, whose boxed Floats are dropped when null. The
     * order is latitude first, as there.
     */
    @GET("sprogram/queryNearByLocationListByLocation.do")
    Call<List<NearWaterheadBean>> getWaterheadByLocation(@Query("currUserCode") String currUserCode,
                                                         @Query("latitude") float latitude,
                                                         @Query("longitude") float longitude,
                                                         @Query("fireStationTypes") String fireStationTypes,
                                                         @Query("distance") int distance,
                                                         @Query("start") int start,
                                                         @Query("length") int length,
                                                         @Query("token") String token);


    /**
     * The Java method name is spelled getwaterInfotQuery and the path is waterSourceInfoQuery.do.
     * The id is a String and is omitted when null.
     */
    @GET("app/waterSourceInfoQuery.do")
    Call<WaterSourceVO> getwaterInfotQuery(@Query("currUserCode") String currUserCode,
                                           @Query("id") String id,
                                           @Query("token") String token);

    /**
     * The bounds are declared as longitudeFrom, longitudeTo, latitudeFrom, latitudeTo.
     * getStationList and queryLocationListByRange alternate them instead. Positional arguments
     * copied from those methods would land swapped. All four are primitive doubles and always
     * sent.
     */
    @GET("app/waterSourceListQuery.do")
    Call<List<WaterSourceSimpleInfoVO>> getwaterSourceListQuery(@Query("currUserCode") String currUserCode,
                                                                @Query("longitudeFrom") double longitudeFrom,
                                                                @Query("longitudeTo") double longitudeTo,
                                                                @Query("latitudeFrom") double latitudeFrom,
                                                                @Query("latitudeTo") double latitudeTo,
                                                                @Query("start") int start,
                                                                @Query("length") int length,
                                                                @Query("token") String token
    );


    /**
     * A GET, so key, timestamp and token appear in the URL query. The reply type matches
     * locationQueryByIds, which selects users by id list rather than by group.
     */
    @GET("app/groupMemberLocationQuery.do")
    Call<List<GroupMemberGeoItemVO>> groupMemberLocationQuery(@Query("userid") int userid,
                                                              @Query("companyid") int companyid,
                                                              @Query("key") String key,
                                                              @Query("groupId") int groupid,
                                                              @Query("userType") int userType,
                                                              @Query("timestamp") String timestamp,
                                                              @Query("token") String token
    );

    /**
     * The Java parameter md5 is written under the form key groupMd5, the same key
     * groupMembersQuery and groupQuery use. The value is sent as passed, and nothing is hashed
     * here.
     */
    @FormUrlEncoded
    @POST("app/groupMemberLocationsQuery.do")
    Call<String> groupMemberLocationsQuery(@Field("userid") int userid,
                                           @Field("timestamp") String timestamp,
                                           @Field("companyid") int companyId,
                                           @Field("token") String token,
                                           @Field("key") String key,
                                           @Field("userType") int userType,
                                           @Field("groupMd5") String md5
    );

    /**
     * The body is requested as byte[], so the Retrofit instance must have a converter for byte
     * arrays, and decoding is left to the caller. start and length are ints and always sent.
     */
    @FormUrlEncoded
    @POST("app/groupMemberLocationsQueryByPage.do")
    Call<byte[]> groupMemberLocationsQueryByPage(@Field("userid") int userid,
                                                 @Field("timestamp") String timestamp,
                                                 @Field("companyid") int companyId,
                                                 @Field("token") String token,
                                                 @Field("key") String key,
                                                 @Field("userType") int userType,
                                                 @Field("groupMd5") String md5,
                                                 @Field("start") int start,
                                                 @Field("length") int length
    );

    /**
     * Shares its argument list with groupMemberLocationQuery. Only the path and the UserOnlineVO
     * element type differ.
     */
    @GET("app/groupMemberOnlineQueryById.do")
    Call<List<UserOnlineVO>> groupMemberOnlineQueryById(@Query("userid") int userid,
                                                        @Query("companyid") int companyid,
                                                        @Query("key") String key,
                                                        @Query("groupId") int groupid,
                                                        @Query("userType") int userType,
                                                        @Query("timestamp") String timestamp,
                                                        @Query("token") String token
    );

    /**
     * groupType is a primitive int and always sent, while the String md5 is written as groupMd5
     * and omitted when null. This is the only group query here that sends both a group id and a
     * group md5.
     */
    @GET("app/groupMemberQueryById.do")
    Call<List<MembersBean>> groupMemberQueryById(@Query("userid") int userid,
                                                 @Query("companyid") int companyid,
                                                 @Query("key") String key,
                                                 @Query("groupId") int groupid,
                                                 @Query("userType") int userType,
                                                 @Query("groupType") int groupType,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("groupMd5") String md5,
                                                 @Query("token") String token
    );


    /**
     * Like groupMemberLocationsQueryByPage, the reply is taken as raw bytes, but here there is no
     * paging. Argument order follows the userid, timestamp, companyid, token, key, userType
     * pattern.
     */
    @FormUrlEncoded
    @POST("app/groupMembersQuery.do")
    Call<byte[]> groupMembersQuery(@Field("userid") int userid,
                                   @Field("timestamp") String timestamp,
                                   @Field("companyid") int companyId,
                                   @Field("token") String token,
                                   @Field("key") String key,
                                   @Field("userType") int userType,
                                   @Field("groupMd5") String groupMd5
    );

    /**
     * Identical form fields to groupMembersQuery. It differs in path and in returning a String
     * instead of bytes.
     */
    @FormUrlEncoded
    @POST("app/groupQuery.do")
    Call<String> groupQuery(@Field("userid") int userid,
                            @Field("timestamp") String timestamp,
                            @Field("companyid") int companyId,
                            @Field("token") String token,
                            @Field("key") String key,
                            @Field("userType") int userType,
                            @Field("groupMd5") String groupMd5
    );

    /**
     * startTime and endTime are longs written as decimal digits, so the caller decides their unit.
     * eduid is an int and always sent.
     */
    @FormUrlEncoded
    @POST("app/lbsUploadOrbitQuery.do")
    Call<List<LocationBean>> lbsUploadOrbitQuery(@Field("userid") int userId,
                                                 @Field("companyid") int companyid,
                                                 @Field("userType") int userType,
                                                 @Field("eduid") int eduId,
                                                 @Field("timestamp") String timestamp,
                                                 @Field("startTime") long startTime,
                                                 @Field("endTime") long endTime,
                                                 @Field("key") String key,
                                                 @Field("token") String token
    );


    /**
     * userIds is one query string, so several users have to be joined by the caller before the
     * call. Because this is a GET, the joined list is part of the URL.
     */
    @GET("app/locationQueryByIds.do")
    Call<List<GroupMemberGeoItemVO>> locationQueryByIds(@Query("userid") int userid,
                                                        @Query("companyid") int companyid,
                                                        @Query("key") String key,
                                                        @Query("userIds") String userIds,
                                                        @Query("userType") int userType,
                                                        @Query("timestamp") String timestamp,
                                                        @Query("token") String token
    );

    /**
     * userType and softVersion are primitive ints and always sent. A null String field is left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("app/login.do")
    Call<LoginUser> login(@Field("userCode") String userCode, @Field("password") String password, @Field("timestamp") String timestamp, @Field("token") String token, @Field("userType") int userType,
                          @Field("deviceId") String deviceId, @Field("modelCode") String modelCode, @Field("iccid") String iccid, @Field("imsi") String imsi, @Field("softVersion") int softVersion);

    /**
     * Converts the reply to BaseResult, the same type passwordEdit uses. The argument order
     * follows the group-query family, with token before key.
     */
    @FormUrlEncoded
    @POST("app/logout.do")
    Call<BaseResult> logout(@Field("userid") int userid, @Field("timestamp") String timestamp, @Field("companyid") int companyId,
                            @Field("token") String token, @Field("key") String key, @Field("userType") int userType);


    /**
     * Only caller code and token are sent. The reply is a typed list.
     */
    @GET("app/messageFireLocationListQuery.do")
    Call<List<MessageFireLocationListQueryResultBean>> messageFireLocationListQuery(@Query("currUserCode") String currUserCode, @Query("token") String token);


    /**
     * 上报消息
     */
    @FormUrlEncoded
    @POST("app/messageProcess.do")
    Call<String> messageProcess(@Field("userid") int userid,
                                @Field("userType") int userType,
                                @Field("companyid") int companyid,
                                @Field("key") String key, @Field("timestamp") String timestamp,
                                @Field("theme") String theme, @Field("uploadTime") String uploadTime,
                                @Field("uploadAddress") String uploadAddress,
                                @Field("longitude") double longitude,
                                @Field("latitude") double latitude,
                                @Field("bucket") String bucket,
                                @Field("remark") String remark,
                                @Field("fileInfos") String fileInfos,
                                @Field("messageType") int messageType,
                                @Field("token") String token
    );


    /**
     * Sends token first, then currUserCode. messageId and messageType are boxed Integers, so a
     * null drops them. getMfsMessageInfo sends the same fields with int ids that are always
     * written.
     */
    @FormUrlEncoded
    @POST("message/getMessageInfo.do")
    Call<EmergencyRescueMessage> mfsGetEmergencyRescueMessageInfo(@Field("token") String token,
                                                                  @Field("currUserCode") String currUserCode,
                                                                  @Field("messageId") Integer messageId,
                                                                  @Field("messageType") Integer messageType
    );

    /**
     * The only variant of message/getMessageInfo.do that converts to FireAlarmMessage. A
     * fire-alarm detail read through any other variant fills a different model.
     */
    @FormUrlEncoded
    @POST("message/getMessageInfo.do")
    Call<FireAlarmMessage> mfsGetFireAlarmMessageInfo(@Field("token") String token,
                                                      @Field("currUserCode") String currUserCode,
                                                      @Field("messageId") Integer messageId,
                                                      @Field("messageType") Integer messageType
    );

    /**
     * id is a primitive int here and always sent. mfsInsertMessageRelationStatus takes id as a
     * String, which is omitted from its form when null.
     */
    @GET("message/getMessageRelationStatusInfo.do")
    Call<MessageRelationStatusInfo> mfsGetMessageRelationStatusInfo(@Query("currUserCode") String currUserCode, @Query("messageId") int messageId, @Query("id") int id, @Query("token") String token);

    /**
     * Same request as getMfsOtherMessageInfo, but with boxed ids and token first. A null messageId
     * is omitted here, while an int id is always written there.
     */
    @FormUrlEncoded
    @POST("message/getMessageInfo.do")
    Call<OtherNoticeMessage> mfsGetOtherMessageInfo(@Field("token") String token,
                                                    @Field("currUserCode") String currUserCode,
                                                    @Field("messageId") Integer messageId,
                                                    @Field("messageType") Integer messageType
    );

    //消息类型（多个消息类型用逗号分开）（例如：emergency_rescue）
    @FormUrlEncoded
    @POST("message/getStationMessageList.do")
    Call<MfsStationMessageList> mfsGetStationMessageList(@Field("token") String token,
                                                         @Field("currUserCode") String currUserCode,
                                                         @Field("status") Integer status,
                                                         @Field("start") int start,
                                                         @Field("length") int length,
                                                         @Field("messageTypes") String messageTypes
    );

    /**
     * Posts to the same path as mfsGetStationMessageList but never sends messageTypes, and it
     * returns the raw body instead of MfsStationMessageList. status is an Integer, so null leaves
     * the status filter out.
     */
    @FormUrlEncoded
    @POST("message/getStationMessageList.do")
    Call<String> mfsGetStationMessageListRaw(@Field("token") String token,
                                           @Field("currUserCode") String currUserCode,
                                           @Field("status") Integer status,
                                           @Field("start") int start,
                                           @Field("length") int length
    );


    /**
     * The boxed-id counterpart of getMfsWorkMessageInfo. It has the same path and result type and
     * differs only in argument order and null handling.
     */
    @FormUrlEncoded
    @POST("message/getMessageInfo.do")
    Call<WorkNoticeMessage> mfsGetWorkMessageInfo(@Field("token") String token,
                                                  @Field("currUserCode") String currUserCode,
                                                  @Field("messageId") Integer messageId,
                                                  @Field("messageType") Integer messageType
    );


    /**
     * The counts actionPersonNum, actionCarNum and actionCarTime are ints, so zero values are
     * still sent. actionSituationCode, remark and id are Strings and omitted when null. The
     * explicit UTF-8 charset travels with the form body.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    })
    @POST("message/insertMessageRelationStatus.do")
    Call<String> mfsInsertMessageRelationStatus(@Field("currUserCode") String currUserCode,
                                                @Field("messageId") int messageId,
                                                @Field("actionPersonNum") int actionPersonNum,
                                                @Field("actionCarNum") int actionCarNum,
                                                @Field("actionCarTime") int actionCarTime,
                                                @Field("actionSituationCode") String actionSituationCode,
                                                @Field("remark") String remark,
                                                @Field("id") String id,
                                                @Field("token") String token
    );


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("duty/login.do")
    Call<MfsLoginUser> mfsLogin(@Field("phone") String phone,
                                @Field("password") String password,
                                @Field("imei") String imei,
                                @Field("userType") int userType,
                                @Field("mfsUserType") int mfsUserType,
                                @Field("token") String token
    );


    /**
     * messageType is a primitive int, so it is always part of the URL and cannot be left out to
     * request every type.
     */
    @GET("message/queryStationMessageRelationList.do")
    Call<QueryStationMessageRelationListBean> mfsQueryStationMessageRelationList(@Query("currUserCode") String currUserCode,
                                                                                 @Query("start") int start,
                                                                                 @Query("length") int length,
                                                                                 @Query("messageType") int messageType,
                                                                                 @Query("token") String token
    );


    /**
     * 读取消息
     */
    @FormUrlEncoded
    @POST("message/readMessage.do")
    Call<MfsReadMessage> mfsReadMessage(@Field("token") String token,
                                        @Field("currUserCode") String currUserCode,
                                        @Field("messageId") Integer messageId
    );


    /**
     * Same three fields and order as mfsReadMessage, posted to receiveMessage.do. messageId is an
     * Integer and omitted when null.
     */
    @FormUrlEncoded
    @POST("message/receiveMessage.do")
    Call<MfsReceiveMessage> mfsReceiveMessage(@Field("token") String token,
                                              @Field("currUserCode") String currUserCode,
                                              @Field("messageId") Integer messageId
    );


    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("duty/signIn.do")
    Call<MfsSignInBean> mfsSignIn(@Field("token") String token,
                                  @Field("memberCode") String memberCode,
                                  @Field("currUserCode") String currUserCode,
                                  @Field("stationCode") String stationCode
    );

    /**
     * Paged by int start and length, always sent. The token leads the argument list, as in the
     * other mfs calls.
     */
    @GET("duty/signInListQuery.do")
    Call<MfsSignInListQueryBean> mfsSignInListQuery(@Query("token") String token,
                                                    @Query("currUserCode") String currUserCode,
                                                    @Query("stationCode") String stationCode,
                                                    @Query("start") int start,
                                                    @Query("length") int length
    );


    /**
     * 上班,下班,换班
     */
    @FormUrlEncoded
    @POST("duty/stationDutyStatusAdd.do")
    Call<String> mfsStationDutyStatusAdd(@Field("stationCode") String stationCode,
                                         @Field("currUserCode") String currUserCode,
                                         @Field("dutyCode") String dutyCode,
                                         @Field("token") String token
    );


    /**
     * 获取站点信息
     */
    @GET("app/stationFieldExtListQuery.do")
    Call<StationFieldExtListQueryBean> mfsStationFieldExtListQuery(@Query("token") String token,
                                                                   @Query("phone") String phone,
                                                                   @Query("currUserCode") String currUserCode,
                                                                   @Query("stationCode") String stationCode
    );


    @GET("app/stationImageListQuery.do")
    Call<List<StationImageBean>> mfsStationImageListQuery(@Query("token") String token,
                                                          @Query("currUserCode") String currUserCode,
                                                          @Query("stationCode") String stationCode
    );


    /**
     * 获取站点信息
     */
    @GET("app/stationInfoQuery.do")
    Call<StationInfoQuery> mfsStationInfoQuery(@Query("token") String token,
                                               @Query("currUserCode") String currUserCode,
                                               @Query("stationCode") String stationCode
    );


    /**
     * 获取站点下队员列表信息
     */
    @GET("app/stationMemberListQuery.do")
    Call<StationMemberListQueryBean> mfsStationMemberListQuery(@Query("token") String token,
                                                               @Query("currUserCode") String currUserCode,
                                                               @Query("stationCode") String stationCode
    );


    /**
     * Returns a single RunningCamera for the station. The same stationCode, with imei and
     * channelNo, drives the camera calls near the top of this interface.
     */
    @GET("duty/stationRunningCameraQuery.do")
    Call<RunningCamera> mfsStationRunningCameraQuery(@Query("currUserCode") String currUserCode,
                                                     @Query("phone") String phone,
                                                     @Query("stationCode") String stationCode,
                                                     @Query("token") String token
    );

    /**
     * currentversion is a String here, while softwareQuery writes the same form key from an int.
     * Its reply converts to NoScreenLogin.
     */
    @FormUrlEncoded
    @POST("app/noScreenLogin.do")
    Call<NoScreenLogin> noScreenLogin(@Field("currentversion") String currentversion,
                                      @Field("a") String a,
                                      @Field("b") String b,
                                      @Field("token") String token);

    /**
     * Shares its field list with workNoticeMessageInfoAdd and differs only in path. sendTime is
     * always sent as digits, and stationCode is written under the key stationCodes.
     */
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    })
    @POST("message/otherNoticeMessageInfoAdd.do")
    Call<String> otherNoticeMessageInfoAdd(@Field("currUserCode") String currUserCode,
                                           @Field("sendTime") long sendTime, @Field("theme") String theme,
                                           @Field("content") String content, @Field("armyCode") String armyCode,
                                           @Field("stationCodes") String stationCode,
                                           @Field("token") String token
    );

    /**
     * The three password values go in the POST body, not the URL. Each is sent exactly as passed,
     * and each is omitted if null.
     */
    @FormUrlEncoded
    @POST("app/passwordEdit.do")
    Call<BaseResult> passwordEdit(@Field("userid") int userId,
                                  @Field("userCode") String userCode,
                                  @Field("userType") int userType,
                                  @Field("companyid") int companyid,
                                  @Field("key") String key,
                                  @Field("timestamp") String timestamp,
                                  @Field("password") String password,
                                  @Field("oldPassword") String oldPassword,
                                  @Field("confirmPassword") String confirmPassword,
                                  @Field("token") String token
    );

    /**
     * A GET, so masterConfigMD5 and slaveConfigMD5 are part of the URL. roleType and clientType
     * are ints and always sent, and a null MD5 String drops that key.
     */
    @GET("app/propertiesQuery.do")
    Call<String> propertiesQuery(@Query("currUserCode") String currUserCode, @Query("phone") String phone, @Query("roleType") int roleType,
                                 @Query("clientType") int clientType, @Query("masterConfigMD5") String masterConfigMD5, @Query("slaveConfigMD5") String slaveConfigMD5, @Query("token") String token);


    /**
     * Keyed by one stationCode and converted to ConsociationStationBean.
     */
    @GET("dispatch/consociationInfoQuery.do")
    Call<ConsociationStationBean> queryConsociationStation(@Query("currUserCode") String currUserCode,
                                                           @Query("stationCode") String stationCode,
                                                           @Query("token") String token);


    /**
     * start is always sent, while a null length omits the page size. No coordinates are sent,
     * unlike queryLocationListByRange.
     */
    @GET("sprogram/queryLocationList.do")
    Call<String> queryLocationList(@Query("currUserCode") String currUserCode,
                                   @Query("fireStationTypes") String fireStationTypes,
                                   @Query("start") int start,
                                   @Query("length") Integer length,
                                   @Query("token") String token);


    /**
     * The bounds alternate as longitudeFrom, latitudeFrom, longitudeTo, latitudeTo, the same order
     * getStationList uses. They are primitive doubles and always written, while length is an
     * Integer and optional.
     */
    @GET("sprogram/queryLocationListByRange2.do")
    Call<List<NearWaterheadBean>> queryLocationListByRange(@Query("currUserCode") String currUserCode,
                                                           @Query("longitudeFrom") double longitudeFrom,
                                                           @Query("latitudeFrom") double latitudeFrom,
                                                           @Query("longitudeTo") double longitudeTo,
                                                           @Query("latitudeTo") double latitudeTo,
                                                           @Query("fireStationTypes") String fireStationTypes,
                                                           @Query("start") int start,
                                                           @Query("length") Integer length,
                                                           @Query("token") String token
    );


    /**
     * Only caller code and token are sent. The reply converts to a typed list.
     */
    @GET("app/recentNewsListQuery.do")
    Call<List<RecentNewsListQueryResultBean>> recentNewsListQuery(@Query("currUserCode") String currUserCode, @Query("token") String token);

    /**
     * 发送短信
     */
    @GET("dispatch/sendSms.do")
    Call<String> sendSms(@Query("place") String place,
                         @Query("phones") String phones,//手机号码，用逗号隔开
                         @Query("currUserCode") String currUserCode,
                         @Query("token") String token
    );

    /**
     * stationCodes and armyCodes are separate Strings. A call aimed only at stations can pass null
     * armyCodes, and that key then vanishes from the URL. place is sent as given.
     */
    @GET("dispatch/sendSms2Chosen.do")
    Call<String> sendSms2Chosen(@Query("stationCodes") String stationCodes, @Query("armyCodes") String armyCodes, @Query("place") String place,
                                @Query("currUserCode") String currUserCode, @Query("token") String token);

    /**
     * The Java parameter version is written under the form key currentversion. version,
     * interfaceVersion and userType are ints and always sent.
     */
    @FormUrlEncoded
    @POST("app/softwareQuery.do")
    Call<Version> softwareQuery(@Field("currentversion") int version,
                                @Field("interfaceVersion") int interfaceVersion,
                                @Field("imei") String imei,
                                @Field("timestamp") String timestamp,
                                @Field("token") String token,
                                @Field("userType") int userType,
                                @Field("modelCode") String modelCode
    );


    /**
     * fireStationTypes is the only filter. When it is null, the query carries just currUserCode
     * and token.
     */
    @GET("app/stationAndCheckStatisticsQuery.do")
    Call<StationAndCheckStatisticsQueryBean> stationAndCheckStatisticsQuery(@Query("currUserCode") String currUserCode, @Query("fireStationTypes") String fireStationTypes,
                                                                            @Query("token") String token);

    /**
     * Keyed by the same checkCode as stationCheckInfoQuery and checkV2InfoQuery, so one check code
     * reads the record and its images.
     */
    @GET("app/stationCheckImageListQuery.do")
    Call<List<StationCheckImageListQueryResultBean>> stationCheckImageListQuery(@Query("currUserCode") String currUserCode, @Query("checkCode") String checkCode, @Query("token") String token);

    /**
     * Same keys as checkV2InfoQuery, but the reply is converted into StationCheckVO instead of
     * being left as a String.
     */
    @GET("app/stationCheckInfoQuery.do")
    Call<StationCheckVO> stationCheckInfoQuery(@Query("currUserCode") String currUserCode,
                                               @Query("checkCode") String checkCode, @Query("phone") String phone,
                                               @Query("token") String token);


    /**
     * The hierarchy codes and stationCode are optional Strings. start is always sent, and length
     * is an Integer and optional.
     */
    @GET("app/stationCheckListQuery.do")
    Call<String> stationCheckListQuery(@Query("currUserCode") String currUserCode,
                                       @Query("phone") String phone,
                                       @Query("provincialteamCode") String provincialteamCode,
                                       @Query("detachmentCode") String detachmentCode,
                                       @Query("groupCode") String groupCode,
                                       @Query("squadronCode") String squadronCode,
                                       @Query("stationCode") String stationCode,
                                       @Query("start") int start,
                                       @Query("length") Integer length,
                                       @Query("token") String token);

    /**
     * checkFlag, start and length are ints, so every one of them is always in the URL.
     */
    @GET("app/stationCheckNumListQuery.do")
    Call<String> stationCheckNumListQuery(@Query("currUserCode") String currUserCode,
                                          @Query("fireStationTypes") String fireStationTypes,
                                          @Query("start") int start,
                                          @Query("length") int length,
                                          @Query("checkFlag") int checkFlag,
                                          @Query("token") String token);

    /**
     * typeId is an Integer and typeIds a String. Each is omitted when null, and passing both sends
     * both keys. start and length are ints and always sent.
     */
    @GET("app/stationCheckSimpleCommonListQuery.do")
    Call<String> stationCheckSimpleCommonListQuery(@Query("currUserCode") String currUserCode, @Query("phone") String phone, @Query("provincialteamCode") String provincialteamCode,
                                                   @Query("detachmentCode") String detachmentCode, @Query("groupCode") String groupCode, @Query("squadronCode") String squadronCode,
                                                   @Query("stationCode") String stationCode, @Query("typeId") Integer typeId, @Query("typeIds") String typeIds, @Query("start") int start, @Query("length") int length,
                                                   @Query("token") String token);

    /**
     * A simpler paged query than stationCheckListQuery, taking only stationCode. length is dropped
     * when null.
     */
    @GET("app/stationCheckSimpleListQuery.do")
    Call<String> stationCheckSimpleListQuery(@Query("currUserCode") String currUserCode,
                                             @Query("stationCode") String stationCode,
                                             @Query("start") int start,
                                             @Query("length") Integer length,
                                             @Query("token") String token);

    //获取查勘派警状态
    @GET("app/stationCheckStatusListQuery.do")
    Call<String> stationCheckStatusListQuery(@Query("currUserCode") String currUserCode, @Query("longitudeFrom") double longitudeFrom, @Query("longitudeTo") double longitudeTo, @Query("latitudeFrom") double latitudeFrom,
                                             @Query("latitudeTo") double latitudeTo, @Query("fireStationType") String fireStationType, @Query("start") int start, @Query("length") int length,
                                             @Query("token") String token);

    /**
     * Looked up by currUserCode and phone. The reply is a typed list of check users.
     */
    @GET("app/stationCheckV2CheckUserQuery.do")
    Call<List<StationCheckV2CheckUserResultBean>> stationCheckV2CheckUserQuery(@Query("currUserCode") String currUserCode, @Query("phone") String phone, @Query("token") String token);


    /**
     * Takes phone and stationCode together. Either String is omitted when null.
     */
    @GET("app/stationContactInfoQuery.do")
    Call<StationContactInfoVO> stationContactInfoQuery(@Query("currUserCode") String currUserCode, @Query("phone") String phone, @Query("stationCode") String stationCode,
                                                       @Query("token") String token);


    /**
     * deviceTypeCodes is a single string, so several device types are joined by the caller. The
     * reply converts to a DeviceVOWithUserId list.
     */
    @GET("duty/stationDeviceListQuery.do")
    Call<List<DeviceVOWithUserId>> stationDeviceListQuery(@Query("currUserCode") String currUserCode, @Query("stationCode") String stationCode, @Query("deviceTypeCodes") String deviceTypeCodes,
                                                          @Query("token") String token);


    /**
     * dutyCode uses the same key name that mfsStationDutyStatusAdd posts. Here it is a query
     * filter, with int paging always sent.
     */
    @GET("duty/stationDutyListQuery.do")
    Call<String> stationDutyListQuery(@Query("currUserCode") String currUserCode,
                                      @Query("dutyCode") String dutyCode,
                                      @Query("fireStationTypes") String fireStationTypes,
                                      @Query("start") int start,
                                      @Query("length") int length, @Query("token") String token);


    //站点值班请假信息查询
    @GET("duty/stationDutyStatusQuery.do")
    Call<StationDutyStatusBean> stationDutyStatusQuery(@Query("currUserCode") String currUserCode,
                                                       @Query("stationCode") String stationCode,
                                                       @Query("token") String token);

    //站点值班请假信息分类统计
    @GET("duty/stationDutyStatusStatisticsQuery.do")
    Call<List<StationDutyStatusStatisticsQueryBean>> stationDutyStatusStatisticsQuery(@Query("currUserCode") String currUserCode,
                                                                                      @Query("fireStationTypes") String fireStationTypes,
                                                                                      @Query("token") String token);


    /**
     * Only caller code and token are sent. The reply is a typed list.
     */
    @GET("app/stationMemberPostListQuery.do")
    Call<List<StationMemberPostResultBean>> stationMemberPostListQuery(@Query("currUserCode") String currUserCode, @Query("token") String token);

    /**
     * The reply body is converted to a single Integer count.
     */
    @GET("app/todayFireAlarmMessage4JXNumQuery.do")
    Call<Integer> todayFireAlarmMessage4JXNumQuery(@Query("currUserCode") String currUserCode, @Query("token") String token);

    /**
     * A multipart POST. The description part is named by its annotation, while the file part has
     * no name, so the MultipartBody.Part passed in must already carry its own form-data headers,
     * for example one built with createFormData. videoUpload sends the same two parts to
     * common/video/upload.do and converts to a FileVO list.
     */
    @Multipart
    @POST("upload")
    Call<String> upload(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    //获取用户等级接口
    @FormUrlEncoded
    @POST("app/userLevelQuery.do")
    Call<String> userLevelQuery(@Field("userid") int userid,
                                @Field("userType") int userType,
                                @Field("companyid") int companyId,
                                @Field("key") String key,
                                @Field("timestamp") String timestamp,
                                @Field("userLevelMd5") String userLevelMd5,
                                @Field("token") String token
    );


    //单人明细查询
    @FormUrlEncoded
    @POST("app/userQuery.do")
    Call<MembersBean> userQuery(@Field("uid") int uid,
                                @Field("userid") int userid,
                                @Field("timestamp") String timestamp,
                                @Field("companyid") int companyid,
                                @Field("token") String token,
                                @Field("key") String key,
                                @Field("userType") int userType
    );


    //视频上传
    @Multipart
    @POST("common/video/upload.do")
    Call<List<FileVO>> videoUpload(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    //发布工作通知
    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded;charset=UTF-8"
    })
    @POST("message/workNoticeMessageInfoAdd.do")
    Call<String> workNoticeMessageInfoAdd(@Field("currUserCode") String currUserCode,
                                          @Field("sendTime") long sendTime, @Field("theme") String theme,
                                          @Field("content") String content, @Field("armyCode") String armyCode,
                                          @Field("stationCodes") String stationCode,
                                          @Field("token") String token
    );
}
