/*
 * Keeps one lazily created holder for the list of all groups and the current group's members. Both
 * lists are null until assigned elsewhere. Groups are resolved from ids saved in PrefStore, and
 * members are looked up by user id.
 */
package com.ellebex.opentalk.sdk;

import android.content.Context;

import com.ellebex.opentalk.core.crypto.PrefStore;
import com.ellebex.opentalk.core.model.GroupBean;
import com.ellebex.opentalk.core.model.MembersBean;

import java.util.List;

public class GlobalSdk {

    private static GlobalSdk globalSdk;

    //用户所在组成员
    public List<MembersBean> currentGroupMembers = null;

    //所有组信息
    public List<GroupBean> groupList = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static GlobalSdk getInstance() {
        if (globalSdk == null) {
            globalSdk = new GlobalSdk();
        }
        return globalSdk;
    }

    /**
     * With a stored id of 5 and list ids [3,5], this returns group 5. With 7, or with the -1
     * default that skips the search, it returns group 3. An empty list gives null.
     */
    public GroupBean getInGroup(Context context) {
        int groupId = PrefStore.getInstance(context).getInt("defaultgroupid", -1);
        if (groupId > 0) {
            for (GroupBean group : groupList) {
                if (group.getGroupId() == groupId) {
                    return group;
                }
            }
        }
        if (!groupList.isEmpty()) {
            return groupList.get(0);
        }
        return null;
    }

    /**
     * There is no positive-id check here. A saved id that matches nothing falls through to
     * getInGroup, which applies its default-then-first rule.
     */
    public GroupBean getLastGroup(Context context) {
        int groupId = PrefStore.getInstance(context).getInt("lastgroupid", -1);
        for (GroupBean group : groupList) {
            if (group.getGroupId() == groupId) {
                return group;
            }
        }
        return getInGroup(context);
    }

    //根据id获取用户信息
    public MembersBean getUserInfo(int userId)
    {
        // With no member list assigned, every lookup answers null. Otherwise the first member
        // whose id equals userId wins.
        if(currentGroupMembers==null)
            return null;
        for (MembersBean membersBean : currentGroupMembers) {
            if(userId==membersBean.getUserId())
                return membersBean;
        }
        return null;
    }

}
