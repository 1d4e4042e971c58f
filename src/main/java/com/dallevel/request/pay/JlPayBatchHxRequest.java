/*
 * Batch request that sends a list of detail entries under one data key to the batchHx service path
 * and expects a JlPayBatchHxResponse. Each nested entry carries the same amount, card number, card
 * password and merchant order fields that JlPayHxRequest sends one at a time.
 */
package com.dallevel.request.pay;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.pay.JlPayBatchHxResponse;

import java.util.List;
import java.util.Map;

public class JlPayBatchHxRequest extends JlBaseRequest<JlPayBatchHxResponse> {

	private List<JlPayBatchHxDetailRequest> data;
	
	@Override
	public Class<JlPayBatchHxResponse> getResponseClass() {
		return JlPayBatchHxResponse.class;
	}

	@Override
	protected void setUserParams(Map<String, Object> param) {
		// The list is put as the same object, not copied or converted here, so a null list stores
		// a null value under data.
		param.put("data", this.getData());
	}

	@Override
	public String getServiceUrl() {
		return "/api/open/transactions/batchHx";
	}

	public void setData(List<JlPayBatchHxDetailRequest> data) {
		this.data = data;
	}

	public List<JlPayBatchHxDetailRequest> getData() {
		return data;
	}
	
	public static class JlPayBatchHxDetailRequest {
		
		private Double amount;
		private String cardNo;
		private String cardPwd;
		private String outOrderNo;
		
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
	}

}
