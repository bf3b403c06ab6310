/*
 * Declares nothing, so any instance is empty.
 */
package com.ellebex.opentalk.core.model;

public class StationCheckV2CheckUserResultBean {
}
