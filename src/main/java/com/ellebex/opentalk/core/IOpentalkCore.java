/*
 * Declares no methods of its own, only nested callback interfaces: a large set of result listeners
 * and OpentalkCoreCallback, which receives connection, talk, broadcast, monitoring, video-meeting,
 * single-call and temporary-group events. Every result listener has exactly two methods, onSuccess
 * carrying a typed result, a raw String or nothing, and onFailed carrying a Throwable. With two
 * abstract methods none is a functional interface, so each must be implemented by a class or
 * anonymous class, not a lambda. Every OpentalkCoreCallback method declares throws Exception, so
 * its caller must catch or propagate checked exceptions.
 */
package com.ellebex.opentalk.core;

import android.content.Context;

import com.ellebex.opentalk.core.model.ActionNumQueryResultBean;
import com.ellebex.opentalk.core.model.ArmyInfo;
import com.ellebex.opentalk.core.model.ArmyMessageInfo;
import com.ellebex.opentalk.core.model.ArmyMessageRelation;
import com.ellebex.opentalk.core.model.ArmyMessageStationRelationBean;
import com.ellebex.opentalk.core.model.ArmyMessageStatusCount;
import com.ellebex.opentalk.core.model.ArmyUserCode;
import com.ellebex.opentalk.core.model.CameraAccessVO;
import com.ellebex.opentalk.core.model.CamrenRunningRecordBean;
import com.ellebex.opentalk.core.model.CheckLiveAddResultBean;
import com.ellebex.opentalk.core.model.CheckNumQueryResultBean;
import com.ellebex.opentalk.core.model.CheckPhoneAddResultBean;
import com.ellebex.opentalk.core.model.CheckTalkAddResultBean;
import com.ellebex.opentalk.core.model.CheckVideoAddResultBean;
import com.ellebex.opentalk.core.model.CompanyUserVo;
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
import com.ellebex.opentalk.core.model.GroupBean;
import com.ellebex.opentalk.core.model.GroupMemberGeoItemVO;
import com.ellebex.opentalk.core.model.GroupUser;
import com.ellebex.opentalk.core.model.LocationBean;
import com.ellebex.opentalk.core.model.LoginUser;
import com.ellebex.opentalk.core.model.MembersBean;
import com.ellebex.opentalk.core.model.MessageFireLocationListQueryResultBean;
import com.ellebex.opentalk.core.model.MessageInfoBean;
import com.ellebex.opentalk.core.model.MessageRecord4FireVO;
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
import com.ellebex.opentalk.core.model.StationCheckNumVO;
import com.ellebex.opentalk.core.model.StationCheckSimpleCommonListQueryResultBean;
import com.ellebex.opentalk.core.model.StationCheckSimpleVO;
import com.ellebex.opentalk.core.model.StationCheckStatusListQueryResultBean;
import com.ellebex.opentalk.core.model.StationCheckV2CheckUserResultBean;
import com.ellebex.opentalk.core.model.StationCheckVO;
import com.ellebex.opentalk.core.model.StationContactInfoVO;
import com.ellebex.opentalk.core.model.StationDutyListQueryBean;
import com.ellebex.opentalk.core.model.StationDutyStatusBean;
import com.ellebex.opentalk.core.model.StationDutyStatusStatisticsQueryBean;
import com.ellebex.opentalk.core.model.StationFieldExtListQueryBean;
import com.ellebex.opentalk.core.model.StationImageBean;
import com.ellebex.opentalk.core.model.StationImageListQueryBean;
import com.ellebex.opentalk.core.model.StationInfo;
import com.ellebex.opentalk.core.model.StationInfoQuery;
import com.ellebex.opentalk.core.model.StationListBody;
import com.ellebex.opentalk.core.model.StationMemberBean;
import com.ellebex.opentalk.core.model.StationMemberInfo;
import com.ellebex.opentalk.core.model.StationMemberListQueryBean;
import com.ellebex.opentalk.core.model.StationMemberPostResultBean;
import com.ellebex.opentalk.core.model.UploadAuthBody;
import com.ellebex.opentalk.core.model.UserDepartmentRelation;
import com.ellebex.opentalk.core.model.UserLevel;
import com.ellebex.opentalk.core.model.UserOnlineVO;
import com.ellebex.opentalk.core.model.Version;
import com.ellebex.opentalk.core.model.WaterSourceSimpleInfoVO;
import com.ellebex.opentalk.core.model.WaterSourceVO;
import com.ellebex.opentalk.core.model.WorkNoticeMessage;
import com.ellebex.opentalk.core.model.body.Body_cmd_10;
import com.ellebex.opentalk.core.model.body.Body_cmd_11;
import com.ellebex.opentalk.core.model.body.Body_cmd_12;
import com.ellebex.opentalk.core.model.body.Body_cmd_21;
import com.ellebex.opentalk.core.model.body.Body_cmd_27;
import com.ellebex.opentalk.core.model.body.Body_cmd_8;

import java.util.List;

/**
 * Nested interfaces are implicitly public and static, so they are reached as
 * IOpentalkCore.OnLoginListener and similar names without any outer instance. Since the outer
 * interface holds no constants or methods, implementing it adds no obligations.
 */
public interface IOpentalkCore {

    /**
     * Hands over the properties as one unparsed String; this listener offers no typed view of its
     * contents.
     */
    interface OnPropertiesQueryListener {

        void onSuccess(String properties);

        /**
         * The same onFailed(Throwable) shape recurs in every result listener here, so one
         * error-reporting helper can serve all of them, although each listener still needs its own
         * implementing class.
         */
        void onFailed(Throwable t);
    }

    /**
     * There are three login listeners, each bound to a different result type: LoginUser here,
     * NoScreenLogin in OnNoScreenLoginListener and MfsLoginUser in OnMfsLoginListener. Passing the
     * wrong listener to a login path fails at compile time.
     */
    interface OnLoginListener {

        void onSuccess(LoginUser loginUser);

        void onFailed(Throwable t);
    }
    
    interface OnNoScreenLoginListener {

    	/**
    	 * The parameter is named loginUser, but its type is NoScreenLogin, not LoginUser.
    	 */
    	void onSuccess(NoScreenLogin loginUser);
    	
    	void onFailed(Throwable t);
    }
    
    interface OnMfsLoginListener {

    	void onSuccess(MfsLoginUser loginUser);
    	
    	void onFailed(Throwable t);
    }

    /**
     * Takes one aggregate StationAndCheckStatisticsQueryBean, whereas
     * OnStationDutyStatusStatisticsQueryListener receives a List of
     * StationDutyStatusStatisticsQueryBean.
     */
    interface OnStationAndCheckStatisticsQueryListener {

        void onSuccess(StationAndCheckStatisticsQueryBean data);

        void onFailed(Throwable t);
    }

    interface OnStationDutyStatusStatisticsQueryListener {

        void onSuccess(List<StationDutyStatusStatisticsQueryBean> ldata);

        void onFailed(Throwable t);
    }

    interface OnFireSelectListListener {

        void onSuccess(FireSelectsBean fireSelectsBeans);

        void onFailed(Throwable t);
    }
    
    /**
     * Three group-member listeners differ only in element type: MembersBean here, UserOnlineVO in
     * OnGroupMemberOnlineQueryByIdListener and GroupMemberGeoItemVO in
     * OnGroupMemberLocationQueryListener. Code that switches between these queries must switch
     * listener types too.
     */
    interface OnGroupMemberQueryByIdListener {
    	
		void onSuccess(List<MembersBean> users);
		
		void onFailed(Throwable t);
	}
    
    interface OnGroupMemberOnlineQueryByIdListener {
    	
    	void onSuccess(List<UserOnlineVO> users);
    	
    	void onFailed(Throwable t);
    }
    
    interface OnGroupMemberLocationQueryListener {
    	
    	void onSuccess(List<GroupMemberGeoItemVO> users);
    	
    	void onFailed(Throwable t);
    }

    /**
     * Has the same signature as OnGetArmyListListener and OnGetArmyInfoListener, yet the three are
     * distinct types. A class can implement all three at once, but an instance of one cannot be
     * passed where another is expected.
     */
    interface OnManageArmyListQueryListener {

        void onSuccess(List<ArmyInfo> armyInfo);

        void onFailed(Throwable t);
    }

    /**
     * onSuccess takes no argument here, so success only signals that the step finished.
     * OnPasswordEditListener has the same shape.
     */
    interface OnLogoutListener {

        void onSuccess();

        void onFailed(Throwable t);
    }

    /**
     * Same signature as OnGroupQueryListener; both deliver List<GroupBean>, but they are distinct
     * types.
     */
    interface OnGetGroupListener {

        void onSuccess(List<GroupBean> groupBeans);

        void onFailed(Throwable t);
    }

    interface OnUserLevelQueryListener {

        void onSuccess(List<UserLevel> levels);

        void onFailed(Throwable t);
    }

    /**
     * Typed counterpart of OnMfsGetStationMessageListRawListener below. This one receives a parsed
     * MfsStationMessageList; the raw variant receives the same kind of result as an unparsed
     * String.
     */
    interface OnMfsGetStationMessageListListener {

        void onSuccess(MfsStationMessageList mfsStationMessageList);

        void onFailed(Throwable t);
    }
    
    /**
     * Receives a plain String, so any parsing falls to the implementer.
     */
    interface OnMfsGetStationMessageListRawListener {

        void onSuccess(String str);

        void onFailed(Throwable t);
    }

    interface OnMfsReceiveMessageListener {

        void onSuccess(MfsReceiveMessage mfsReceiveMessage);

        void onFailed(Throwable t);
    }

    /**
     * Paired with OnMfsReceiveMessageListener above: that one delivers MfsReceiveMessage and this
     * one MfsReadMessage, so receive and read results cannot be confused at compile time.
     */
    interface OnMfsReadMessageListener {

        void onSuccess(MfsReadMessage mfsReadMessage);

        void onFailed(Throwable t);
    }

    interface OnMfsStationInfoQueryListener {

        void onSuccess(StationInfoQuery stationInfoQuery);

        void onFailed(Throwable t);
    }

    /**
     * Delivers one StationMemberListQueryBean wrapper rather than a list, unlike
     * OnGetStationMemberListListener and OnGetStationMembersListener, which hand over bare lists
     * of StationMemberInfo and StationMemberBean.
     */
    interface OnMfsStationMemberListQuerListener {

        void onSuccess(StationMemberListQueryBean stationMemberListQuery);

        void onFailed(Throwable t);
    }

    interface OnMfsSignInListener {

        void onSuccess(MfsSignInBean mfsSignInBean);

        void onFailed(Throwable t);
    }

    /**
     * Success is reported as a bare String result, not a typed bean, as with the other add or
     * insert listeners that take a String.
     */
    interface OnMfsStationDutyStatusAddListener {

        void onSuccess(String result);

        void onFailed(Throwable t);
    }

    interface OnMfsSignInListQueryListener {

        void onSuccess(MfsSignInListQueryBean mfsSignInListQuery);

        void onFailed(Throwable t);
    }

    interface OnRunningCameraQueryListener {

        void onSuccess(RunningCamera runningCamera);

        void onFailed(Throwable t);
    }

    /**
     * Forms a trio with the next two listeners: this one delivers the relation list bean,
     * OnInsertMessageRelationStatusListener only a String result, and
     * OnGetMessageRelationStatusInfoListener a MessageRelationStatusInfo.
     */
    interface OnQueryStationMessageRelationListListener {

        void onSuccess(QueryStationMessageRelationListBean stationMessageRelationListBean);

        void onFailed(Throwable t);
    }

    interface OnInsertMessageRelationStatusListener {

        void onSuccess(String result);

        void onFailed(Throwable t);
    }

    interface OnGetMessageRelationStatusInfoListener {

        void onSuccess(MessageRelationStatusInfo messageRelationStatusInfo);

        void onFailed(Throwable t);
    }

    /**
     * Three image listeners take different element types: StationImageBean here,
     * StationCheckImageListQueryResultBean in OnStationCheckImageListQueryListener and
     * StationImageListQueryBean in OnGetStationImageListListener.
     */
    interface OnMfsStationImageListQueryListener {

        void onSuccess(List<StationImageBean> stationImageBeans);

        void onFailed(Throwable t);
    }

    interface OnStationCheckImageListQueryListener {

        void onSuccess(List<StationCheckImageListQueryResultBean>  stationCheckImageListQueryResultBeans);

        void onFailed(Throwable t);
    }

    /**
     * This and the next four listeners each take a bare List of their own result bean and no
     * StationListBody wrapper.
     */
    interface OnFireStationNumStatisticQueryListener {

        void onSuccess(List<FireStationNumStatisticQueryResultBean>  fireStationNumStatisticQueryResultBeans);

        void onFailed(Throwable t);
    }

    interface OnCheckNumQueryListener {

        void onSuccess(List<CheckNumQueryResultBean>  checkNumQueryResultBeans);

        void onFailed(Throwable t);
    }

    interface OnActionNumQueryListener {

        void onSuccess(List<ActionNumQueryResultBean>  actionNumQueryResultBeans);

        void onFailed(Throwable t);
    }

    interface OnMessageFireLocationListQueryListener {

        void onSuccess(List<MessageFireLocationListQueryResultBean>  messageFireLocationListQueryResultBeans);

        void onFailed(Throwable t);
    }

    interface OnRecentNewsListQueryListener {

        void onSuccess(List<RecentNewsListQueryResultBean>  recentNewsListQueryResultBeans);

        void onFailed(Throwable t);
    }

    /**
     * The count arrives as a boxed Integer. Unboxing it into an int, for example by int n = value,
     * throws NullPointerException if null is passed.
     */
    interface OnTodayFireAlarmMessage4JXNumQueryListener {

        void onSuccess(Integer  todayFireAlarmMessage4JXNum);

        void onFailed(Throwable t);
    }

    /**
     * Shares its signature with OnGetNearStationListListener; both deliver List<NearStationBean>.
     */
    interface OnGetNearStationListByLocationListener {

        void onSuccess(List<NearStationBean>  nearStationBeans);

        void onFailed(Throwable t);
    }

    interface OnGetNearWaterheadByLocationListener {

        void onSuccess(List<NearWaterheadBean>  nearWaterheadBeans);

        void onFailed(Throwable t);
    }

    /**
     * Delivers the same element type, NearWaterheadBean, as OnGetNearWaterheadByLocationListener.
     * OnQueryLocationListListener below delivers it too, but wrapped in StationListBody rather
     * than as a bare List.
     */
    interface OnQueryLocationListByRangeListener {

        void onSuccess(List<NearWaterheadBean> nearWaterheadBeans);

        void onFailed(Throwable t);
    }

    interface OnQueryLocationListListener {

        void onSuccess(StationListBody<List<NearWaterheadBean>> stationListBody);

        void onFailed(Throwable t);
    }

    /**
     * Summary and detail pair for water sources: this listener takes a List of
     * WaterSourceSimpleInfoVO and OnGetwaterInfotQueryListener a single WaterSourceVO.
     */
    interface OnGetWaterSourceListQueryListener {

        void onSuccess(List<WaterSourceSimpleInfoVO> waterSourceSimpleInfoVOS);

        void onFailed(Throwable t);
    }

    interface OnGetwaterInfotQueryListener {

        void onSuccess(WaterSourceVO WaterSourceVO);

        void onFailed(Throwable t);
    }

    interface OnMfsStationFieldExtListQueryListener {

        void onSuccess(StationFieldExtListQueryBean stationFieldExtListQueryBean);

        void onFailed(Throwable t);
    }

    /**
     * The four MFS message-info listeners each carry one message type: WorkNoticeMessage,
     * OtherNoticeMessage, FireAlarmMessage and EmergencyRescueMessage. The detail listeners
     * further down deliver three of the same types.
     */
    interface OnMfsGetWorkMessageInfoListener {

        void onSuccess(WorkNoticeMessage workNoticeMessage);

        void onFailed(Throwable t);
    }

    interface OnMfsGetOtherMessageInfoListener {

        void onSuccess(OtherNoticeMessage otherNoticeMessage);

        void onFailed(Throwable t);
    }

    interface OnMfsGetFireAlarmMessageInfoListener {

        void onSuccess(FireAlarmMessage fireAlarmMessage);

        void onFailed(Throwable t);
    }

    interface OnMfsGetEmergencyRescueMessageInfoListener {

        void onSuccess(EmergencyRescueMessage emergencyRescueMessage);

        void onFailed(Throwable t);
    }

    /**
     * Delivers a List of FireReceiveVO. The batch delete listener
     * OnDelFireMessageJXSystemBatchListener reports its outcome only as a String.
     */
    interface OnGetFireMessageJXSystemListener {

        void onSuccess(List<FireReceiveVO> fireReceiveVOs);

        void onFailed(Throwable t);
    }

    interface OnGetArmyMessageStationRelationListListener {

        void onSuccess(List<ArmyMessageStationRelationBean> armyMessageStationRelationBeans);

        void onFailed(Throwable t);
    }

    interface OnGroupQueryListener {

        void onSuccess(List<GroupBean> groupBeanList);

        void onFailed(Throwable t);
    }

    /**
     * The new group id arrives as a primitive int, so there is no null to check.
     */
    interface OnCreateTempGroupListener {

        void onSuccess(int groupId);

        void onFailed(Throwable t);
    }

    /**
     * Unlike the other result listeners, the name lacks the Listener suffix, but it has the same
     * two-method shape. The user ids are boxed Integers, so a list element could be null and
     * unboxing it would throw.
     */
    interface OnGetTemporaryGroupMembers {

        void onSuccess(List<Integer> userIds);

        void onFailed(Throwable t);
    }

    /**
     * Both values are primitive ints, so neither can be null.
     */
    interface OnCreateSingleListener {

        /**
         * The argument order is groupId, then userId. Both are int, so swapping them still
         * compiles and fails only at run time.
         */
        void onSuccess(int groupId, int userId);

        void onFailed(Throwable t);
    }

    interface OnCreateLiveListener {

        /**
         * Unlike OnCreateSingleListener, userId comes before groupId, and a swap compiles
         * silently.
         */
        void onSuccess(int userId, int groupId);

        void onFailed(Throwable t);
    }

    /**
     * Carries GroupUser elements, a different type from the MembersBean list of
     * OnGroupMemberQueryByIdListener.
     */
    interface OnGetGroupMembersListener {

        void onSuccess(List<GroupUser> groupUsers);

        void onFailed(Throwable t);
    }

    interface OnCheckVersionListener {

        void onSuccess(Version version);

        void onFailed(Throwable t);
    }

    /**
     * Delivers a single MembersBean, the same type that OnGroupMemberQueryByIdListener delivers as
     * a list.
     */
    interface OnGetUserInfoListener {

        void onSuccess(MembersBean memberBean);

        void onFailed(Throwable t);
    }

    interface OnGetUserDepartmentRelationListener {

        void onSuccess(List<UserDepartmentRelation> userDepartmentRelations);

        void onFailed(Throwable t);
    }

    interface OnCompanyUserInfoQueryListener {

        void onSuccess(List<CompanyUserVo> companyUserVos);

        void onFailed(Throwable t);
    }

    /**
     * Receives a List of FileVO, so one call can report several files.
     */
    interface OnVideoUploadListener {

        void onSuccess(List<FileVO> fileVOs);

        void onFailed(Throwable t);
    }

    interface OnLbsUploadOrbitQueryListener {

        void onSuccess(List<LocationBean> locationBeans);

        void onFailed(Throwable t);
    }

    /**
     * The result is an unparsed String named s, so its content is not fixed by this type.
     */
    interface OnGetLiveAuthURLListener {

        void onSuccess(String s);

        void onFailed(Throwable t);
    }

    /**
     * Station lists come in three forms: a bare List of StationInfo here and in
     * OnGetStationQueryListListener, and the same list wrapped in StationListBody in
     * OnGetStationListBodyListener.
     */
    interface OnGetStationListListener {

        void onSuccess(List<StationInfo> stationInfos);

        void onFailed(Throwable t);
    }

    /**
     * Same signature as OnDirectStationListQueryListener; both take List<DirectStationInfo>.
     */
    interface OnGetDirectStationListListener {

        void onSuccess(List<DirectStationInfo> directStationInfos);

        void onFailed(Throwable t);
    }

    interface OnGetStationListBodyListener {

        void onSuccess(StationListBody<List<StationInfo>> stationInfos);

        void onFailed(Throwable t);
    }

    interface OnGetStationInfoListener {

        void onSuccess(StationInfo stationInfo);

        void onFailed(Throwable t);
    }

    /**
     * Delivers one StationCheckVO. OnStationCheckListQueryListener delivers a StationListBody
     * holding a List of the same type.
     */
    interface OnGetStationCheckListener {

        void onSuccess(StationCheckVO stationCheckVO);

        void onFailed(Throwable t);
    }

    /**
     * Receives the check information as a raw String rather than a StationCheckVO.
     */
    interface OnCheckV2InfoQueryListener {

        void onSuccess(String checkv2);

        void onFailed(Throwable t);
    }

    /**
     * This and the next two listeners wrap their list in StationListBody, so the list is reached
     * through that generic wrapper rather than passed directly.
     */
    interface OnStationCheckNumListQueryListener {

        void onSuccess(StationListBody<List<StationCheckNumVO>> data);

        void onFailed(Throwable t);
    }

    interface OnStationCheckStatusListQueryListener {

        void onSuccess(StationListBody<List<StationCheckStatusListQueryResultBean>> data);

        void onFailed(Throwable t);
    }

    interface OnStationCheckSimpleCommonListQueryListener {

        void onSuccess(StationListBody<List<StationCheckSimpleCommonListQueryResultBean>> data);

        void onFailed(Throwable t);
    }

    interface OnStationContactInfoQueryListener {

        void onSuccess(StationContactInfoVO stationContactInfoVO);

        void onFailed(Throwable t);
    }

    /**
     * Identical in signature to OnManageArmyListQueryListener and OnGetArmyInfoListener.
     * OnGetArmyInfoListener also delivers a List, not a single ArmyInfo.
     */
    interface OnGetArmyListListener {

        void onSuccess(List<ArmyInfo> armyInfo);

        void onFailed(Throwable t);

    }

    interface OnGetArmyInfoListener {

        void onSuccess(List<ArmyInfo> armyInfo);

        void onFailed(Throwable t);

    }

    /**
     * Unlike the army list listeners, this one delivers a single ArmyUserCode.
     */
    interface OnGetArmyUserCodeListener {
        void onSuccess(ArmyUserCode armyUserCode);

        void onFailed(Throwable t);
    }

    interface OnGetStationMemberListListener {

        void onSuccess(List<StationMemberInfo> stationMemberInfos);

        void onFailed(Throwable t);
    }

    interface OnGetStationImageListListener {

        void onSuccess(List<StationImageListQueryBean> stationImageListQuerys);

        void onFailed(Throwable t);
    }

    interface OnGetStationQueryListListener {

        void onSuccess(List<StationInfo> stationInfos);

        void onFailed(Throwable t);
    }

    interface OnGetStationMembersListener {

        void onSuccess(List<StationMemberBean> members);

        void onFailed(Throwable t);
    }

    /**
     * Both this and OnMessageProcessListener report only a String result.
     */
    interface OnSendSmsListener {

        void onSuccess(String result);

        void onFailed(Throwable t);
    }

    interface OnMessageProcessListener {

        void onSuccess(String result);

        void onFailed(Throwable t);
    }

    interface OnQueryConsociationStationListener {

        void onSuccess(ConsociationStationBean consociationStationBean);

        void onFailed(Throwable t);
    }

    interface OnGetNearStationListListener {

        void onSuccess(List<NearStationBean> nearStationBeans);

        void onFailed(Throwable t);
    }

    /**
     * List and single forms for the same type: this listener takes many MessageInfoBean objects
     * and OnGetMessageInfoListener one.
     */
    interface OnGetMessageListListener {

        void onSuccess(List<MessageInfoBean> messageInfoBeans);

        void onFailed(Throwable t);
    }

    interface OnGetMessageInfoListener {

        void onSuccess(MessageInfoBean messageInfoBean);

        void onFailed(Throwable t);
    }

    interface OnPasswordEditListener {

        void onSuccess();

        void onFailed(Throwable t);
    }

    /**
     * Upload authorization arrives as an UploadAuthBody object, whereas OnGetVideoPlayAuthListener
     * receives the play authorization as a plain String.
     */
    interface OnGetUploadAuthListener {

        void onSuccess(UploadAuthBody uploadAuthBody);

        void onFailed(Throwable t);
    }

    interface OnGetVideoPlayAuthListener {

        void onSuccess(String videoPlayAuth);

        void onFailed(Throwable t);
    }

    /**
     * This listener and the camera listeners after it lack the On prefix, but they follow the same
     * onSuccess and onFailed pattern.
     */
    interface AccessToken4CameraQueryListener {

        void onSuccess(List<EZAccessTokenBean> camraTokenBeans);

        void onFailed(Throwable t);
    }

    interface CameraRunningRecordAddListener {

        void onSuccess(CamrenRunningRecordBean camrenRunningRecordBean);

        void onFailed(Throwable t);
    }

    /**
     * The running state is reported as a String, not a boolean, so its values are not limited by
     * this type.
     */
    interface CameraIsRunningQueryListener {

        void onSuccess(String state);

        void onFailed(Throwable t);
    }

    /**
     * On success it hands back only a camera id String, not a camera object.
     */
    interface DefaultCameraEditListener {

        void onSuccess(String cameraId);

        void onFailed(Throwable t);
    }

    interface OnCameraInfoQueryListener {

        void onSuccess(CameraAccessVO cameraAccessVO);

        void onFailed(Throwable t);
    }

    /**
     * Takes a List of DeviceVOWithUserId; OnCameraInfoQueryListener above takes a single
     * CameraAccessVO.
     */
    interface StationDeviceListQueryListener {

        void onSuccess(List<DeviceVOWithUserId> deviceVOWithUserIds);

        void onFailed(Throwable t);
    }

    /**
     * The add listeners for fire alarm, work notice, other notice and emergency rescue messages
     * all report a String result. The matching info and detail listeners deliver typed message
     * objects.
     */
    interface OnFireAlarmMessageInfoAddListener {

        void onSuccess(String s);

        void onFailed(Throwable t);
    }

    interface OnDelFireMessageJXSystemBatchListener {

        void onSuccess(String s);

        void onFailed(Throwable t);
    }

    interface OnAddWorkNoticeMessageListener {

        void onSuccess(String s);

        void onFailed(Throwable t);
    }

    interface OnAddOtherNoticeMessageListener {

        void onSuccess(String s);

        void onFailed(Throwable t);
    }

    interface OnAddEmergencyRescueMessageListener {

        void onSuccess(String s);

        void onFailed(Throwable t);
    }

    interface OnStationMemberPostListQueryListener {

        void onSuccess(List<StationMemberPostResultBean> stationMemberPostResultBeans);

        void onFailed(Throwable t);
    }

    interface OnStationCheckV2CheckUserQueryListener {

        void onSuccess(List<StationCheckV2CheckUserResultBean>  stationCheckV2CheckUserResultBeans);

        void onFailed(Throwable t);
    }

    /**
     * Full and simple forms of station checks: StationCheckVO here and StationCheckSimpleVO in
     * OnStationCheckSimpleListQueryListener, both wrapped in StationListBody.
     */
    interface OnStationCheckListQueryListener {

        void onSuccess(StationListBody<List<StationCheckVO>>  stationCheckVOs);

        void onFailed(Throwable t);
    }

    interface OnStationCheckSimpleListQueryListener {

        void onSuccess(StationListBody<List<StationCheckSimpleVO>>  stationCheckSimpleVOs);

        void onFailed(Throwable t);
    }

    interface OnCheckPhoneAddListener {

        void onSuccess(CheckPhoneAddResultBean  checkPhoneAddResultBean);

        void onFailed(Throwable t);
    }

    /**
     * Despite the Video in its name, onSuccess takes a CheckLiveAddResultBean.
     * CheckVideoAddResultBean belongs to OnCheckVideoInspectAddListener.
     */
    interface OnCheckVideoAddListener {

        void onSuccess(CheckLiveAddResultBean  checkLiveAddResultBean);

        void onFailed(Throwable t);
    }

    interface OnStationDutyListQueryListener {

        void onSuccess(StationListBody<List<StationDutyListQueryBean>>  stationListBody);

        void onFailed(Throwable t);
    }

    /**
     * Delivers a single StationDutyStatusBean, while OnStationDutyListQueryListener above delivers
     * a wrapped list of StationDutyListQueryBean.
     */
    interface OnStationDutyStatusQueryListener {

        void onSuccess(StationDutyStatusBean stationDutyStatusBean);

        void onFailed(Throwable t);
    }

    interface OnCheckTalkAddListener {

        void onSuccess(CheckTalkAddResultBean  checkTalkAddResultBean);

        void onFailed(Throwable t);
    }

    interface OnCheckVideoInspectAddListener {

        void onSuccess(CheckVideoAddResultBean  checkVideoAddResultBean);

        void onFailed(Throwable t);
    }

    /**
     * The three army message listeners all use StationListBody wrappers, holding ArmyMessageInfo,
     * MessageRecord4FireVO and ArmyMessageRelation elements respectively.
     */
    interface OnGetArmyMessageListListener {

        void onSuccess(StationListBody<List<ArmyMessageInfo>>  armyMessageInfoList);

        void onFailed(Throwable t);
    }

    interface OnGetArmyFireMessageListListener {

        void onSuccess(StationListBody<List<MessageRecord4FireVO>>  fireMessageList);

        void onFailed(Throwable t);
    }

    interface OnGetArmyMessageRelationListListener {

        void onSuccess(StationListBody<List<ArmyMessageRelation>>  messageProcessInfoList);

        void onFailed(Throwable t);
    }

    /**
     * Delivers the same EmergencyRescueMessage type as OnMfsGetEmergencyRescueMessageInfoListener.
     * The two stay separate types.
     */
    interface OnGetMessageDetailInfoListener {

        void onSuccess(EmergencyRescueMessage emergencyRescueMessage);

        void onFailed(Throwable t);
    }

    /**
     * The parameter is named emergencyRescueMessage, but its type is WorkNoticeMessage; the next
     * listener likewise takes an OtherNoticeMessage under that name.
     */
    interface OnGetWorkMessageDetailInfoListener {

        void onSuccess(WorkNoticeMessage emergencyRescueMessage);

        void onFailed(Throwable t);
    }

    interface OnGetOtherMessageDetailInfoListener {

        void onSuccess(OtherNoticeMessage emergencyRescueMessage);

        void onFailed(Throwable t);
    }

    /**
     * Delivers one ArmyMessageStatusCount object, not a list.
     */
    interface OnGetMessageStatusCountListener {

        void onSuccess(ArmyMessageStatusCount armyMessageStatusCount);

        void onFailed(Throwable t);
    }

    interface OnDirectStationListQueryListener {

        void onSuccess(List<DirectStationInfo> directStationInfoList);

        void onFailed(Throwable t);
    }

    /**
     * 在这里实现用户在线及掉线，广播等实际工作。
     *
     */
    interface OpentalkCoreCallback {
        /**
         * 注册用户上线
         */
        void onUserOnline(int userId, int microphoneId) throws Exception;

        /**
         * 注册用户下线
         */
        void onUserOffline(int userId, int microphoneId) throws Exception;
        
        /**
         * 用户重新登录
         */
        void onUserReLogin() throws Exception;

        /**
         * 注册用户加入组
         */
        void onUserJoinGroup(int userId, int groupId, int microphoneId) throws Exception;

        /**
         * 注册用户离开组
         */
        void onUserOutGroup(int userId, int groupId, int microphoneId) throws Exception;

        /**
         * 获取消息通知
         */
        void onMessageNotice(int msgType, int departmentId, int num) throws Exception;

        /**
         * Unlike onMessageNotice above, it carries no message type, only a department id and a
         * number. An implementation that handles both must not expect a msgType here.
         */
        void onNotice(int departmentId, int num) throws Exception;

        /**
         * 设置用户层级事件
         *
         */
        void onUserLevelChanged(int userId, int levelIndex) throws Exception;

        /**
         * 用户被删除
         */
        void onUserDelete(Context context, int userId) throws Exception;

        /**
         * 用户被禁用
         */
        void onUserStatusChangeDisable(Context context,int userId) throws Exception;

        /**
         * 用户被解禁
         */
        void onUserStatusChangeEnable(Context context,int userId) throws Exception;

        /**
         * 组被删除
         */
        void onGroupStatusChangeDelete(int groupId) throws Exception;

        /**
         * 组被禁用
         */
        void onGroupStatusChangeDisable(int groupId) throws Exception;

        /**
         * 组被启用
         */
        void onGroupStatusChangeEnable(int groupId) throws Exception;

        /**
         * 已连接
         */
        void onConnected() throws Exception;

        /**
         * 用户掉线本地回调
         */
        void onDisconnected() throws Exception;

        /**
         * 用户重新连接本地回调
         */
        void onReconnected() throws Exception;

        /**
         * 广播打入通知
         */
        void onBroadcastIn(int id) throws Exception;

        /**
         * 广播激活重连通知
         *
         * @param id 广播通道Id
         */
        void onBroadcastActiveInReconnection(int id) throws Exception;

        /**
         * 广播打入重连通知
         *
         * @param id 广播通道id
         */
        void onBroadcastInReconnection(int id) throws Exception;

        /**
         * 广播打入失败
         *
         * @param id 广播通道Id
         */
        void onBroadcastInFailed(int id) throws Exception;

        /**
         * 广播退出
         *
         */
        void onBroadcastOut() throws Exception;

        /**
         * 会议打入
         *
         */
        void onMeetingIn() throws Exception;

        /**
         * 会议退出
         *
         */
        void onMeetingOut() throws Exception;

        /**
         * 发话开始
         */
        void onSendStart() throws Exception;

        /**
         * 发话结束
         */
        void onSendEnd() throws Exception;

        /**
         * 发话失败-PTT已抬起
         */
        void onSendStartErrorPttUp() throws Exception;

        /**
         * 发话失败
         */
        void onSendStartError() throws Exception;

        /**
         * 开始接收发话
         */
        void onReceiveStart(int id, int onlineType) throws Exception;

        /**
         * 接收发话结束
         */
        void onReceiveEnd() throws Exception;

        /**
         * A separate end-of-receive event from onReceiveEnd. An implementer must supply both, and
         * the two can be handled differently.
         */
        void onReceiveEndSilent() throws Exception;

        /**
         * DTMF信号接收开始
         *
         */
        void onReceiveDtmfStart() throws Exception;

        /**
         * DTMF信号接收结束
         *
         */
        void onReceiveDtmfEnd() throws Exception;

        /**
         * 定时器已调度
         */
        void onTimerScheduled() throws Exception;

        /**
         * 临时组激活释放通知
         */
        void onTemporaryActiveOut() throws Exception;

        /**
         * 多视频监控全部释放
         */
        void onMonitorOutAll() throws Exception;

        /**
         * 多视频监控全部打入失败
         */
        void onMonitorInFailedAll() throws Exception;

        /**
         * 视频监控打入通知
         */
        void onInMonitor(int id) throws Exception;

        /**
         * 视频监控退出通知
         */
        void onMonitorOut(String cameraId) throws Exception;

        /**
         * 视频监控打入失败
         */
        void onInMonitorFailed(int id) throws Exception;

        /**
         * 视频监控退出失败
         */
        void onMonitorOutFailed(String cameraId) throws Exception;

        /**
         * 视频监控超时
         */
        void onMonitorTimeOut(String cameraId) throws Exception;

        /**
         * 加入成功
         */
        boolean onChatInSuccess(int id) throws Exception;

        /**
         * 等待加入
         */
        void onChatInWaiting(int id) throws Exception;

        /**
         * 加入失败
         */
        void onChatInFailed(int id) throws Exception;

        /**
         * 退出
         */
        void onChatOut() throws Exception;

        /**
         * 结束
         */
        void onChatEnd() throws Exception;

        /**
         * 恢复成功
         */
        boolean onRecoverSuccess(int id) throws Exception;

        /**
         * 恢复失败
         */
        boolean onRecoverFailed(int id) throws Exception;

        /**
         * 视频会议打入通知
         *
         * @param queueId 队列Id
         */
        void onLiveIn(int queueId) throws Exception;

        /**
         * 视频会议激活打入
         */
        void onLiveInActive(Body_cmd_27 body) throws Exception;

        /**
         * 视频会议激活重连
         */
        void onLiveInActiveReconnection(int userId) throws Exception;

        /**
         * 视频会议打入重连
         */
        void onLiveInReconnection(int userId) throws Exception;

        /**
         * 视频会议激活失败
         *
         * @param queueId 队列Id
         */
        void onLiveInActiveFailed(int queueId) throws Exception;

        /**
         * 视频会议激活超时
         *
         * @param queueId 队列Id
         */
        void onLiveInActiveTimeout(int queueId) throws Exception;

        /**
         * 视频会议打入失败
         */
        void onLiveInFailed() throws Exception;

        /**
         * 视频会议打入超时
         */
        void onLiveInTimeout(int id) throws Exception;

        /**
         * 视频会议退出
         */
        void onLiveOut(Body_cmd_12 body) throws Exception;

        /**
         * 视频会议主动退出
         */
        void onLiveActiveOut(Body_cmd_11 body) throws Exception;

        /**
         * 视频会议接收通知
         */
        void onLiveReceive(Body_cmd_10 body) throws Exception;

        /**
         * 视频会议对方忙
         */
        void onLiveActiveRemoteBusy(int queueId) throws Exception;

        /**
         * 视频会议对方拒绝
         */
        void onLiveActiveRemoteReject(int queueId) throws Exception;
        
        /**
         * 位置变化通知
         */
        void onLocationChanged(int accountCategory, double lat, double lng, long timestamp)throws Exception;

        /**
         * Declared alongside onConnected and on8013Connected as an independent method, so an
         * implementation must provide a body for each connection event even if it treats them
         * alike.
         */
        void on8001Connected() throws Exception;

        /**
         * Also declares throws Exception, so an implementation may report a failure here by
         * throwing instead of returning.
         */
        void on8013Connected() throws Exception;

        /**
         * 单呼打入通知
         */
        void onSingleIn(Body_cmd_8 body) throws Exception;

        /**
         * 单呼激活成功
         *
         * @param queueId 单呼ID
         */
        void onSingleInActive(int queueId) throws Exception;

        /**
         * 单呼激活失败
         */
        void onSingleInActiveFailed(int queueId) throws Exception;

        /**
         * 单呼主动退出
         */
        void onSingleActiveOut() throws Exception;

        /**
         * 单呼重连
         */
        void onSingleInReconnection(int queueId) throws Exception;

        /**
         * 单呼打入失败
         */
        void onSingleInFailed(int queueId) throws Exception;

        /**
         * 单呼退出
         */
        void onSingleOut() throws Exception;

        /**
         * 单呼被动退出
         */
        void onSinglePassiveOut() throws Exception;

        /**
         * 单呼对方打入
         */
        void onSingleRemoteIn(int id) throws Exception;

        /* ********************************临时组呼相关********************************** */

        /**
         * 临时组全部退出
         */
        void onTemporaryOutAll() throws Exception;

        /**
         * 临时组空闲超时
         */
        void onTemporaryEmptyTimeout() throws Exception;

        /**
         * 多临时组号码打入
         *
         * @param queueId 队列Id
         */
        void onTemporaryIn(int queueId, int michrophoneId) throws Exception;

        /**
         * 临时组打入
         *
         * @param queueId 队列Id
         */
        void onTemporaryIn(int queueId) throws Exception;

        /**
         * 临时组激活成功
         */
        void onTemporaryInActive(int groupId) throws Exception;

        /**
         * 多临时组号码激活成功
         */
        void onTemporaryInActive(int queueId, int businessType) throws Exception;

        /**
         * 临时组重连
         */
        void onTemporaryInReconnection(int queueId) throws Exception;

        /**
         * 临时组激活失败
         */
        void onTemporaryInActiveFailed(int queueId) throws Exception;

        /**
         * 多临时组号码激活失败
         */
        void onTemporaryInActiveFailed(int queueId, int businessType) throws Exception;

        /**
         * 临时组打入失败
         */
        void onTemporaryInFailed(int queueId) throws Exception;

        /**
         * 多临时组号码打入失败
         */
        void onTemporaryInFailed(int queueId, int businessType) throws Exception;

        /**
         * 临时组退出
         */
        void onTemporaryOut() throws Exception;

        /**
         * 临时组被动退出
         */
        void onTemporaryPassiveOut() throws Exception;

        /**
         * 临时组对方退出
         *
         */
        void onTemporaryRemoteOut(int userId) throws Exception;

        /**
         * 临时组对方打入
         *
         */
        void onTemporaryRemoteIn(int michrophoneNumber) throws Exception;

        /**
         * 临时组成员添加结果
         */
        void onTemporaryAdd(boolean isSuccess) throws Exception;

        /**
         * 临时组成员删除结果
         * 
         * @param flag 是否成功
         */
        void onTemporaryRemove(boolean flag) throws Exception;

        /**
         * 临时组打入通知
         */
        void onTemporaryIn(Body_cmd_21 body) throws Exception;

    }

}
