/*
 * Generic response envelope read from result_code, result_des and result_data, with data typed by
 * T.
 */
package com.calrezo.hmapisdkv1.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Remoteble<T> {

	@Expose
	@SerializedName("result_code")
	public int code;
	
	@Expose
	@SerializedName("result_des")
	public String msg;
	
	@Expose
	@SerializedName("result_data")
	public T data;

	@Override
	public String toString() {
		// Prints each field on its own indented line; data uses its own toString.
		return "Remoteble{" +
				"\n\tcode=" + code +
				"\n\tmsg='" + msg + '\'' +
				"\n\tdata=" + data +
				"\n}";
	}
}
