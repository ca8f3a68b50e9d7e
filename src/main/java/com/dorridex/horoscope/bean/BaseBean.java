/*
 * Serializable holder of a status and a message, both starting as empty strings rather than null.
 * data22 is typed Void, so it can only ever hold null.
 */
package com.dorridex.horoscope.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

	public String status = "";
	public String message = "";
	public Void data22;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Void getData22() {
		return data22;
	}

	public void setData22(Void data22) {
		this.data22 = data22;
	}
}
