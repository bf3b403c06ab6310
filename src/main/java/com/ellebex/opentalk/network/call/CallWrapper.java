/*
 * Holds a Retrofit Call behind the CallProvider marker interface and exposes nothing else.
 */
package com.ellebex.opentalk.network.call;

import retrofit2.Call;

public class CallWrapper<T> implements CallProvider{

    private Call call;



    public CallWrapper(Call call) {
        this.call = call;
    }
}
