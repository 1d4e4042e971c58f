/*
 * Single card request that sends the amount, card number, card password and merchant order number
 * to the hx service path and expects a JlPayHxResponse.
 */
package com.dallevel.request.pay;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.pay.JlPayHxResponse;

import java.util.Map;

public class JlPayHxRequest extends JlBaseRequest<JlPayHxResponse> {

	/**
	 * 订单金额
	 */
	private Double amount;
	
	/**
	 * 卡号
	 */
	private String cardNo;
	
	/**
	 * 卡密码
	 */
	private String cardPwd;
	
	/**
	 * 商户交易号
	 */
	private String outOrderNo;
	

	@Override
	public Class<JlPayHxResponse> getResponseClass() {
		// 响应类
		return JlPayHxResponse.class;
	}

	@Override
	protected void setUserParams(Map<String, Object> param) {
		// String.valueOf turns the Double into text: 12.5 becomes "12.5" and 10 becomes "10.0". A
		// null amount becomes the text "null".
		param.put("amount", String.valueOf(amount));
		// These three values are put without an emptiness check, so an unset field is stored as a
		// key with a null value.
		param.put("cardNo", cardNo);
		param.put("cardPwd", cardPwd);
		param.put("outOrderNo", outOrderNo);
	}

	@Override
	public String getServiceUrl() {
		// 请求服务
		return "/api/open/transactions/hx";
	}

	public Double getAmount() {
		return amount;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCardPwd() {
		return cardPwd;
	}

	public String getOutOrderNo() {
		return outOrderNo;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardPwd(String cardPwd) {
		this.cardPwd = cardPwd;
	}

	public void setOutOrderNo(String outOrderNo) {
		this.outOrderNo = outOrderNo;
	}
}
