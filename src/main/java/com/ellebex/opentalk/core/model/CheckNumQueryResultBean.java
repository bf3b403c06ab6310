/*
 * Has no members, so any instance is an empty object.
 */
package com.ellebex.opentalk.core.model;

public class CheckNumQueryResultBean {
}
