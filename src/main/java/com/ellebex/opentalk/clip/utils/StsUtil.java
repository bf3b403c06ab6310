/*
 * Declares the StsUtil class, which has no fields or methods.
 */
package com.ellebex.opentalk.clip.utils;

public class StsUtil {

}
