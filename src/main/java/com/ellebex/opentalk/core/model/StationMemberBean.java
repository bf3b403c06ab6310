/*
 * Serializable with no fields, so serializing it writes no data of its own.
 */
package com.ellebex.opentalk.core.model;

import java.io.Serializable;

public class StationMemberBean implements Serializable {
}
