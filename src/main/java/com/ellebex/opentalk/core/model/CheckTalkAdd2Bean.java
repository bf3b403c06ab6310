/*
 * Adds nothing to CheckVIdeoAddBean, so it has exactly its parent's members.
 */
package com.ellebex.opentalk.core.model;

public class CheckTalkAdd2Bean extends CheckVIdeoAddBean {
}
