package com.ellebex.opentalk.core.model;

/**
 * A member's position, as the server sends it: the same flat fields as GroupMemberGeoItemVO.
 */
public class PositionBean extends GroupMemberGeoItemVO {
}
