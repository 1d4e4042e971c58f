/*
 * Queries settlement information for one settlement date at the querySettle service path,
 * expecting a JlQuerySettlementResponse.
 */
package com.dallevel.request.query;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.query.JlQuerySettlementResponse;

import java.util.Map;

/**
 * 查询结算信息
 */
public class JlQuerySettlementRequest extends JlBaseRequest<JlQuerySettlementResponse> {

	/**
	 * 结算日期
	 */
	private String settlementDate;
	
	@Override
	public Class<JlQuerySettlementResponse> getResponseClass() {
		// 响应类
		return JlQuerySettlementResponse.class;
	}

	@Override
	protected void setUserParams(Map<String, Object> param) {
		// The date string is put as given, with no format check and no emptiness check, so an
		// unset date is stored as null.
		param.put("settlementDate", this.settlementDate);
	}

	@Override
	public String getServiceUrl() {
		// 请求服务
		return "/api/open/transactions/querySettle";
	}

	public void setSettlementDate(String settlementDate) {
		this.settlementDate = settlementDate;
	}

	public String getSettlementDate() {
		return settlementDate;
	}
}
