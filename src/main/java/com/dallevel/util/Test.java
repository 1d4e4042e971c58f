/*
 * Sends one sample payment and then a query for that same order through a single client, printing
 * each response as JSON. The gateway address is the first argument, or a default domain if none is
 * given.
 */
package com.dallevel.util;

import com.alibaba.fastjson.JSON;
import com.dallevel.client.IjlHttpClient;
import com.dallevel.client.JlHttpClient;
import com.dallevel.constants.GlobalConstants;
import com.dallevel.request.pay.JlPayRequest;
import com.dallevel.request.query.JlQueryRequest;

public class Test {
	public static void main(String[] args) throws Exception {
		String appid = "YOUR_APP_ID";
		String appsecret = "YOUR_APP_SECRET";
		String token = "YOUR_TOKEN";
		// 网关地址: args[0], e.g. http://localhost:8080 for the stand-in
		IjlHttpClient client = new JlHttpClient(args.length > 0 ? args[0] : GlobalConstants.TEST_DOMAIN, appid, appsecret, token);
		try {
			JlPayRequest pay = new JlPayRequest();
			// Millisecond time gives each run its own order number, unless two runs start in the
			// same millisecond.
			pay.setOrderNo("T" + System.currentTimeMillis());
			pay.setTransMoney("0.01");
			pay.setPayType("WECHAT");
			pay.setDescription("test order");
			System.out.println("pay: " + JSON.toJSONString(client.exectue(pay)));
			JlQueryRequest query = new JlQueryRequest();
			// The query reuses the payment's order number, so it looks up the order just
			// submitted.
			query.setExternalOrder(pay.getOrderNo());
			System.out.println("query: " + JSON.toJSONString(client.exectue(query)));
		} finally {
			// Runs even if either call throws, so the client is always released.
			client.destroy();
		}
	}
}
