/*
 * A chat entry whose item type is fixed by the constructor and reported through
 * ChatItem.getItemType. The code field tracks send or receive progress using the CODE_* values,
 * and the two flags record whether a greeting or a question was said. SENT and RECEIVE reuse the
 * values 1 and 2 of CODE_SENDING and CODE_SEND_SUCCESS. The two sets are told apart only by which
 * field holds them.
 */
package com.dorridex.horoscope.bean;

import entity.ChatItem;

public class IMMessageBean implements ChatItem {
	public static final int CODE_SENDING = 1;//发送中
	public static final int CODE_SEND_SUCCESS = 2;//发送成功
	public static final int CODE_SEND_FAIL = 3;//发送失败
	public static final int CODE_RECEIVE_WAITING = 4;//接收中
	public static final int CODE_RECEIVE_SUCCESS = 5;//接收成功
	public static final int SENT = 1;//发送
	public static final int RECEIVE = 2;//接收
	/**
	 * The initial 0 is always replaced by the constructor argument.
	 */
	private int itemType = 0;
	/**
	 * Starts at 0, which matches none of the CODE_* constants until setCode is called.
	 */
	private int code;
	private String message;
	private boolean sayHello;//是否打招呼
	private boolean sayProblem;//是否说出问题
	public IMMessageBean(int itemType){
		this.itemType = itemType;
	}

	public boolean isSayHello() {
		return sayHello;
	}

	public void setSayHello(boolean sayHello) {
		this.sayHello = sayHello;
	}

	public boolean isSayProblem() {
		return sayProblem;
	}

	public void setSayProblem(boolean sayProblem) {
		this.sayProblem = sayProblem;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public int getItemType() {
		return itemType;
	}
}
