/*
 * Request for the merchant's available balance at the queryBalance service path, expecting a
 * JlQueryBalanceResponse.
 */
package com.dallevel.request.query;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.query.JlQueryBalanceResponse;

import java.util.Map;

/**
 * 查询商户可用余额
 */
public class JlQueryBalanceRequest extends JlBaseRequest<JlQueryBalanceResponse> {

	@Override
	public Class<JlQueryBalanceResponse> getResponseClass() {
		// 响应类
		return JlQueryBalanceResponse.class;
	}

	/**
	 * Adds no entries, so this request takes no input fields from the caller.
	 */
	@Override
	protected void setUserParams(Map<String, Object> param) {
	}

	@Override
	public String getServiceUrl() {
		// 请求服务
		return "/api/open/transactions/queryBalance";
	}
}
