/*
 * Declares what the SDK engine offers: start and stop, login and logout, lookups whose results
 * come back through IOpentalkCore listener callbacks, and calls that enter or leave group, single
 * and temporary chats or press and release push-to-talk. The interface is package-private, so only
 * classes in this package can use it as a type. OpentalkEngine is the implementation shown here.
 * Apart from login and getVersion, every method returns nothing; results come back only through
 * the listener passed in.
 */
package com.ellebex.opentalk.sdk.engine;

import android.content.Context;

import com.ellebex.opentalk.core.IOpentalkCore;

import java.io.File;
import java.util.List;

interface IOpentalkEngine {

    void start();

    void stop();

    /**
     * The boolean result is whatever the core's login returns for these credentials.
     */
    boolean login(String username, String password, IOpentalkCore.OnLoginListener listener);

    void logout(IOpentalkCore.OnLogoutListener listener);

    void getUserInfo(int userId, IOpentalkCore.OnGetUserInfoListener listener);

    void getGroups(IOpentalkCore.OnGroupQueryListener listener);

    void getGroupsAndUsers(IOpentalkCore.OnGetGroupListener listener);

    /**
     * The third argument is passed on to the member query, which sends it as groupType.
     */
    void groupMemberQueryById(Context context, int groupId, int groupType, IOpentalkCore.OnGroupMemberQueryByIdListener listener);

    void groupMemberOnlineQueryById(int groupId, IOpentalkCore.OnGroupMemberOnlineQueryByIdListener listener);

    void groupMemberLocationQuery(int groupId, IOpentalkCore.OnGroupMemberLocationQueryListener listener);

    void videoUpload(File file, IOpentalkCore.OnVideoUploadListener listener);

    void getVideoPlayAuth(String vid, IOpentalkCore.OnGetVideoPlayAuthListener listener);

    void getUserDepartmentRelation(IOpentalkCore.OnGetUserDepartmentRelationListener listener);

    void locationQueryByIds(String ids, IOpentalkCore.OnGroupMemberLocationQueryListener listener);

    void getUserDepartmentUserInfo(String departmentCode, IOpentalkCore.OnGetUserDepartmentRelationListener listener);

    void companyUserInfoQuery(Context context, IOpentalkCore.OnCompanyUserInfoQueryListener listener);

    void inChatGroup(int groupId);

    void outChatGroup();

    void inSingleGroup(int uid);

    void outSingleGroup();

    String getVersion();

    /**
     * Takes the member uids of a new temporary group; the implementation creates the group first
     * and starts the chat only after creation succeeds.
     */
    void inTemporaryGroup(List<Integer> uids);

    void outTemporaryGroup();

    /**
     * In OpentalkEngine a press is refused unless the priority check favours the local user, while
     * pttUp always releases.
     */
    void pttDown();

    void pttUp();

    void removeTemporaryGroup(int uid);

    void addTemporaryGroup(List<Integer> uids);

    void getTemporaryGroupMembers(int tempChatId, IOpentalkCore.OnGetTemporaryGroupMembers temporaryGroupMembersListener);

}
