package com.dallevel.request;

import com.dallevel.response.JlBaseResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * Base of every request: T is the response type the client reads the answer into.
 */
public abstract class JlBaseRequest<T extends JlBaseResponse> {

	/**
	 * 商户号
	 */
	private String mercNumber;

	public abstract Class<T> getResponseClass();

	/**
	 * Puts the request's own fields into the map the client sends.
	 */
	protected abstract void setUserParams(Map<String, Object> param);

	/**
	 * Path of the service, starting with "/".
	 */
	public abstract String getServiceUrl();

	/**
	 * The map the client sends: the base's own parameters first, then the request's. Keys are
	 * sorted, so the same fields always give the same body.
	 */
	public Map<String, Object> getParams() {
		Map<String, Object> param = new TreeMap<String, Object>();
		// 请求时间戳
		param.put("timestamp", System.currentTimeMillis());
		this.setUserParams(param);
		return param;
	}

	public void setMercNumber(String mercNumber) {
		this.mercNumber = mercNumber;
	}

	public String getMercNumber() {
		return mercNumber;
	}
}
