/*
 * Plain holder of three public upload strings: address, authorization and video id.
 */
package com.ellebex.opentalk.core.model;

public class UploadAuthBody {
    public String uploadAddress;
    public String uploadAuth;
    public String videoId;
}
