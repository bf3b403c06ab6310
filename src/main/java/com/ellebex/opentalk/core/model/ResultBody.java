/*
 * Generic container with public Integer status, ErrorBody error and a list of T.
 */
package com.ellebex.opentalk.core.model;

import java.util.List;

public class ResultBody<T> {

    public Integer status;
    public ErrorBody error;
    public List<T> body;
}
