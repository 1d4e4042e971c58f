/*
 * Unified order payment request that collects the order number, amount, callback URL, pay type,
 * user id, description, H5 URL and authorization code. It sends the non-empty values to the pay
 * service path and expects a JlPayResponse. Each value is kept as a string and passed through
 * unchanged.
 */
package com.dallevel.request.pay;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.pay.JlPayResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 统一下单支付
 */
public class JlPayRequest extends JlBaseRequest<JlPayResponse> {

	/**
	 * 商户订单号
	 */
	private String orderNo;
	
	/**
	 * 订单金额
	 */
	private String transMoney;
	
	/**
	 * 支付结果回调地址
	 */
	private String informUrl;
	
	/**
	 * 支付类型
	 */
	private String payType;
	
	/**
	 * 用户标识
	 */
	private String userId;
	
	/**
	 * 订单描述
	 */
	private String description;
	
	/**
	 * H5支付调起地址
	 */
	private String appUrl;
	
	/**
	 * 支付授权码
	 */
	private String authCode;
	
	@Override
	public Class<JlPayResponse> getResponseClass() {
		return JlPayResponse.class;
	}

	@Override
	protected void setUserParams(Map<String, Object> param) {
		// mercNumber is not a field of this class; it is read through getMercNumber, which this
		// class inherits from JlBaseRequest.
		if (StringUtils.isNotEmpty(this.getMercNumber()))
			param.put("mercNumber", this.getMercNumber());
		// Every key below follows the same rule. isNotEmpty rejects null and "", so an unset field
		// leaves its key out of the map instead of sending an empty value. A value made only of
		// spaces still counts as present and is sent.
		if (StringUtils.isNotEmpty(this.getOrderNo()))
			param.put("orderNo", this.getOrderNo());
		if (StringUtils.isNotEmpty(this.getTransMoney()))
			param.put("transMoney", this.getTransMoney());
		if (StringUtils.isNotEmpty(this.getInformUrl()))
			param.put("informUrl", this.getInformUrl());
		if (StringUtils.isNotEmpty(this.getPayType()))
			param.put("payType", this.getPayType());
		if (StringUtils.isNotEmpty(this.getUserId()))
			param.put("userId", this.getUserId());
		if (StringUtils.isNotEmpty(this.getDescription()))
			param.put("description", this.getDescription());
		if (StringUtils.isNotEmpty(this.getAppUrl()))
			param.put("appUrl", this.getAppUrl());
		if (StringUtils.isNotEmpty(this.getAuthCode()))
			param.put("authCode", this.getAuthCode());
	}

	@Override
	public String getServiceUrl() {
		return "/api/open/transactions/pay";
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * The amount is taken as text and sent as given, with no parsing or formatting, so "0.01"
	 * stays "0.01".
	 */
	public void setTransMoney(String transMoney) {
		this.transMoney = transMoney;
	}

	public void setInformUrl(String informUrl) {
		this.informUrl = informUrl;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getTransMoney() {
		return transMoney;
	}

	public String getInformUrl() {
		return informUrl;
	}

	public String getPayType() {
		return payType;
	}

	public String getUserId() {
		return userId;
	}

	public String getDescription() {
		return description;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public String getAuthCode() {
		return authCode;
	}
}
