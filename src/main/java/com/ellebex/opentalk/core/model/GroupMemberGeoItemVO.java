/*
 * Serializable record of ids, lat, lng and createtime. The boxed fields are null until set, and
 * the class has no accessors.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class GroupMemberGeoItemVO implements Serializable {
    private Integer id;
    private Integer cmpid;
    private Integer uid;
    private Double lat;
    private Double lng;
    private Long createtime;
}
