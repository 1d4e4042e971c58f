/*
 * Order lookup request that can identify the order by platform order number, merchant order number
 * or both. It targets the queryOrder service path and expects a JlQueryResponse.
 */
package com.dallevel.request.query;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.query.JlQueryResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 查询订单信息
 */
public class JlQueryRequest extends JlBaseRequest<JlQueryResponse> {

	/**
	 * 平台订单号
	 */
	private String orderNo;
	
	/**
	 * 商户订单号
	 */
	private String externalOrder;
	
	@Override
	public Class<JlQueryResponse> getResponseClass() {
		// 响应类
		return JlQueryResponse.class;
	}

	@Override
	protected void setUserParams(Map<String, Object> param) {
		// Each identifier is added only when non-empty. If both are null or "", this method adds
		// nothing, and if both are set, both keys are sent.
		if (StringUtils.isNotEmpty(this.getOrderNo()))
			param.put("orderNo", this.getOrderNo());
		if (StringUtils.isNotEmpty(this.getExternalOrder()))
			param.put("externalOrder", this.getExternalOrder());
	}

	@Override
	public String getServiceUrl() {
		// 请求服务
		return "/api/open/transactions/queryOrder";
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setExternalOrder(String externalOrder) {
		this.externalOrder = externalOrder;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getExternalOrder() {
		return externalOrder;
	}
}
