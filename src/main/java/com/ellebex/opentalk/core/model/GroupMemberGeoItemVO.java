package com.ellebex.opentalk.core.model;

public class GroupMemberGeoItemVO {
    private Integer id;
    private Integer cmpid;
    private Integer uid;
    private Double lat;
    private Double lng;
    private Long createtime;
}
