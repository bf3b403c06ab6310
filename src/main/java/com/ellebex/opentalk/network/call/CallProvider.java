/*
 * Empty marker interface that CallWrapper implements; it declares no methods.
 */
package com.ellebex.opentalk.network.call;

public interface CallProvider {

}
