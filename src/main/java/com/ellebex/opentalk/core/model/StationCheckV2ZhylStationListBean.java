/*
 * Serializable but with no fields, so its serialized form holds no data of its own.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class StationCheckV2ZhylStationListBean implements Serializable {
}
