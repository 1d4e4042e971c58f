/*
 * Request that closes an order by its order number, targeting the closeOrder service path and
 * expecting a JlPayCloseResponse.
 */
package com.dallevel.request.pay;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.pay.JlPayCloseResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 关闭交易
 */
public class JlPayCloseRequest extends JlBaseRequest<JlPayCloseResponse> {

	/**
	 * 订单号
	 */
	private String orderNo;
	
	@Override
	public Class<JlPayCloseResponse> getResponseClass() {
		// 响应类
		return JlPayCloseResponse.class;
	}

	@Override
	protected void setUserParams(Map<String, Object> param) {
		// isNotEmpty is false for both null and the empty string, so an unset order number adds no
		// orderNo key at all.
		if (StringUtils.isNotEmpty(this.getOrderNo()))
			param.put("orderNo", this.getOrderNo());
	}
	
	@Override
	public String getServiceUrl() {
		// 请求服务
		return "/api/open/transactions/closeOrder";
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderNo() {
		return orderNo;
	}
}
