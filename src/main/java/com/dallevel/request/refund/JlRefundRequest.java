/*
 * Refund request that carries the merchant order number, refund amount, original order total,
 * callback URL and pay type. It sends the non-empty values to the refund service path and expects
 * a JlRefundResponse. Amounts are strings here and this class neither parses nor compares them.
 */
package com.dallevel.request.refund;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.refund.JlRefundResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 退款
 */
public class JlRefundRequest extends JlBaseRequest<JlRefundResponse> {

	/**
	 * 商户订单号
	 */
	private String externalOrder;
	
	/**
	 * 退款金额
	 */
	private String amount;
	
	/**
	 * 原订单金额
	 */
	private String total;
	
	/**
	 * 退款结果回调地址
	 */
	private String informUrl;
	
	/**
	 * 支付类型
	 */
	private String payType;
	
	@Override
	public Class<JlRefundResponse> getResponseClass() {
		// 响应类
		return JlRefundResponse.class;
	}

	@Override
	protected void setUserParams(Map<String, Object> param) {
		// Fields are read directly rather than through getters. Each key is skipped when its value
		// is null or "", so a refund with only the amount set gets only the amount key from this
		// method.
		if (StringUtils.isNotEmpty(this.externalOrder))
			param.put("externalOrder", this.externalOrder);
		if (StringUtils.isNotEmpty(this.amount))
			param.put("amount", this.amount);
		if (StringUtils.isNotEmpty(this.total))
			param.put("total", this.total);
		if (StringUtils.isNotEmpty(this.informUrl))
			param.put("informUrl", this.informUrl);
		if (StringUtils.isNotEmpty(this.payType))
			param.put("payType", this.payType);
	}

	@Override
	public String getServiceUrl() {
		// 请求服务
		return "/api/open/transactions/refund";
	}

	public void setExternalOrder(String externalOrder) {
		this.externalOrder = externalOrder;
	}

	/**
	 * Taken as text, so "5.00" against a total of "20.00" is sent exactly as typed.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setInformUrl(String informUrl) {
		this.informUrl = informUrl;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getExternalOrder() {
		return externalOrder;
	}

	public String getAmount() {
		return amount;
	}

	public String getTotal() {
		return total;
	}

	public String getInformUrl() {
		return informUrl;
	}

	public String getPayType() {
		return payType;
	}
}
