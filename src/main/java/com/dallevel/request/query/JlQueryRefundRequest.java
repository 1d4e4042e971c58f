/*
 * Looks up a refund by merchant refund number at the queryRefund service path, expecting a
 * JlQueryRefundResponse.
 */
package com.dallevel.request.query;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.query.JlQueryRefundResponse;

import java.util.Map;

/**
 * 查询退款单信息
 */
public class JlQueryRefundRequest extends JlBaseRequest<JlQueryRefundResponse> {

	/**
	 * 商户退款号
	 */
	private String refundOrderNo;
	
	@Override
	public Class<JlQueryRefundResponse> getResponseClass() {
		// 响应类
		return JlQueryRefundResponse.class;
	}

	@Override
	protected void setUserParams(Map<String, Object> param) {
		// Put without an emptiness check, so an unset refund number is stored under refundOrderNo
		// as null.
		param.put("refundOrderNo", this.refundOrderNo);
	}

	@Override
	public String getServiceUrl() {
		// 请求服务
		return "/api/open/transactions/queryRefund";
	}

	public void setRefundOrderNo(String refundOrderNo) {
		this.refundOrderNo = refundOrderNo;
	}

	public String getRefundOrderNo() {
		return refundOrderNo;
	}
}
