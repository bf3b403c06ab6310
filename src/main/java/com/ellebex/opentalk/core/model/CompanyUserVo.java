/*
 * Plain holder for three int fields and one String field, each with a getter and setter and no
 * checks, conversion or derived values.
 */
package com.ellebex.opentalk.core.model;

/**
 * 用户返回对象
 *
 *
 */
public class CompanyUserVo {

	private int f;
	private int l;
	private String n;
	private int u;

	public int getF() {
		return f;
	}

	public int getL() {
		return l;
	}

	public String getN() {
		return n;
	}

	public int getU() {
		return u;
	}

	public void setF(int f) {
		this.f = f;
	}

	public void setL(int l) {
		this.l = l;
	}

	public void setN(String n) {
		this.n = n;
	}

	public void setU(int u) {
		this.u = u;
	}

}
