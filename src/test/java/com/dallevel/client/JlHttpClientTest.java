/*
 * Runs the client end to end against the in-process gateway: each test starts a fresh server on a
 * free port with matching appid, secret and token, so orders and refunds never carry over between
 * tests. Helpers build pay, card write-off and refund requests and unwrap the answer's data map;
 * tests chain them, e.g. a write-off before a refund, since the gateway refunds only PAID orders.
 * The last two tests only call getParams and check the map, with no network.
 */
package com.dallevel.client;

import static org.junit.Assert.*;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.request.pay.JlPayBatchHxRequest;
import com.dallevel.request.pay.JlPayBatchHxRequest.JlPayBatchHxDetailRequest;
import com.dallevel.request.pay.JlPayCloseRequest;
import com.dallevel.request.pay.JlPayHxRequest;
import com.dallevel.request.pay.JlPayRequest;
import com.dallevel.request.query.JlQueryBalanceRequest;
import com.dallevel.request.query.JlQueryRefundRequest;
import com.dallevel.request.query.JlQueryRequest;
import com.dallevel.request.query.JlQuerySettlementRequest;
import com.dallevel.request.refund.JlRefundRequest;
import com.dallevel.response.JlBaseResponse;
import com.dallevel.response.pay.JlPayResponse;
import com.dallevel.response.query.JlQueryResponse;
import com.dallevel.response.refund.JlRefundResponse;
import com.sun.net.httpserver.HttpServer;

import gateway.GatewayStub;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JlHttpClientTest {

	private HttpServer server;
	private String domain;
	private JlHttpClient client;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port; the real one is read back from the server
		// address.
		server = new GatewayStub("app", "secret", "tok").start(0);
		domain = "http://localhost:" + server.getAddress().getPort();
		client = new JlHttpClient(domain, "app", "secret", "tok");
	}

	@After
	public void stop() {
		// destroy closes the shared HTTP client; stop(0) shuts the server at once without waiting.
		client.destroy();
		server.stop(0);
	}

	/**
	 * Fails with the gateway's msg as the message when code isn't "0", then casts data to Map,
	 * which works for object answers because fastjson parses them as JSONObject.
	 */
	private static Map<?, ?> data(JlBaseResponse response) {
		assertEquals(response.getMsg(), "0", response.getCode());
		return (Map<?, ?>) response.getData();
	}

	private JlPayResponse pay(String orderNo) throws Exception {
		JlPayRequest pay = new JlPayRequest();
		pay.setOrderNo(orderNo);
		pay.setTransMoney("10.00");
		pay.setPayType("WECHAT");
		return client.exectue(pay);
	}

	private void hx(String outOrderNo, double amount) throws Exception {
		JlPayHxRequest hx = new JlPayHxRequest();
		hx.setAmount(amount);
		hx.setCardNo("C1");
		hx.setCardPwd("pwd");
		hx.setOutOrderNo(outOrderNo);
		// A write-off is recorded as PAID at once, unlike pay, which leaves the order UNPAID.
		assertEquals("PAID", data(client.exectue(hx)).get("status"));
	}

	private JlRefundResponse refund(String externalOrder, String amount) throws Exception {
		JlRefundRequest refund = new JlRefundRequest();
		refund.setExternalOrder(externalOrder);
		refund.setAmount(amount);
		refund.setTotal("20.0");
		return client.exectue(refund);
	}

	@Test
	public void payMakesAnUnpaidOrder() throws Exception {
		Map<?, ?> order = data(pay("M1"));
		assertEquals("M1", order.get("externalOrder"));
		assertEquals("UNPAID", order.get("status"));
	}

	@Test
	public void hxWritesOffACard() throws Exception {
		hx("H1", 20.0);
	}

	@Test
	public void batchHxWritesOffEachCard() throws Exception {
		JlPayBatchHxDetailRequest a = new JlPayBatchHxDetailRequest();
		a.setAmount(5.0);
		a.setOutOrderNo("B1");
		JlPayBatchHxDetailRequest b = new JlPayBatchHxDetailRequest();
		b.setAmount(7.5);
		b.setOutOrderNo("B2");
		JlPayBatchHxRequest batch = new JlPayBatchHxRequest();
		batch.setData(Arrays.asList(a, b));
		JlBaseResponse response = client.exectue(batch);
		assertEquals("0", response.getCode());
		// Here data is a list, one paid order per detail, so data() can't be used since it casts
		// to Map.
		assertEquals(2, ((List<?>) response.getData()).size());
	}

	@Test
	public void closeOrderClosesByPlatformNumber() throws Exception {
		JlPayCloseRequest close = new JlPayCloseRequest();
		// Close takes the platform number from the pay answer, e.g. "P1" on a fresh server, not
		// the merchant number "M1".
		close.setOrderNo((String) data(pay("M1")).get("orderNo"));
		assertEquals("CLOSED", data(client.exectue(close)).get("status"));
	}

	@Test
	public void queryFindsByEitherNumber() throws Exception {
		String orderNo = (String) data(pay("M1")).get("orderNo");
		JlQueryRequest byMerchant = new JlQueryRequest();
		byMerchant.setExternalOrder("M1");
		assertEquals(orderNo, data(client.exectue(byMerchant)).get("orderNo"));
		JlQueryRequest byPlatform = new JlQueryRequest();
		byPlatform.setOrderNo(orderNo);
		JlQueryResponse response = client.exectue(byPlatform);
		assertEquals("M1", data(response).get("externalOrder"));
	}

	@Test
	public void balanceIsPaidLessRefunded() throws Exception {
		hx("H1", 20.0);
		data(refund("H1", "5.00"));
		// Worked number: write-off 20.0 minus refund 5.00 gives 15.00; compareTo ignores scale,
		// where BigDecimal.equals would fail on 15 against 15.00.
		assertEquals(0, new BigDecimal("15").compareTo((BigDecimal) data(client.exectue(new JlQueryBalanceRequest())).get("balance")));
	}

	@Test
	public void refundIsRecordedAndQueriedBack() throws Exception {
		hx("H1", 20.0);
		JlQueryRefundRequest query = new JlQueryRefundRequest();
		// The refund number shares the gateway's counter with orders, e.g. "R2" after the
		// write-off took "P1".
		query.setRefundOrderNo((String) data(refund("H1", "5.00")).get("refundOrderNo"));
		assertEquals("H1", data(client.exectue(query)).get("externalOrder"));
	}

	@Test
	public void settlementCountsTheDay() throws Exception {
		hx("H1", 20.0);
		data(refund("H1", "5.00"));
		JlQuerySettlementRequest settle = new JlQuerySettlementRequest();
		settle.setSettlementDate(LocalDate.now().toString());
		Map<?, ?> day = data(client.exectue(settle));
		assertEquals(1, day.get("payCount"));
		assertEquals(1, day.get("refundCount"));
	}

	@Test
	public void wrongSecretIsRefusedAndUnknownPathThrows() throws Exception {
		JlHttpClient wrong = new JlHttpClient(domain, "app", "other", "tok");
		try {
			// A wrong secret only changes the sign; the gateway still answers HTTP 200 with code
			// "401", so exectue returns a response instead of throwing.
			assertEquals("401", wrong.exectue(new JlQueryBalanceRequest()).getCode());
		} finally {
			wrong.destroy();
		}
		try {
			// The anonymous subclass changes only the path; the gateway answers an unknown service
			// with HTTP 404, which exectue turns into an IOException whose message starts "HTTP
			// 404".
			client.exectue(new JlQueryBalanceRequest() {
				@Override
				public String getServiceUrl() {
					return "/api/open/transactions/unknown";
				}
			});
			fail("no exception for an unknown path");
		} catch (java.io.IOException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("HTTP 404"));
		}
	}

	@Test
	public void emptyFieldsAreLeftOut() {
		JlPayRequest pay = new JlPayRequest();
		pay.setOrderNo("");
		JlQueryRequest query = new JlQueryRequest();
		query.setExternalOrder("");
		JlRefundRequest refund = new JlRefundRequest();
		refund.setAmount("");
		JlPayCloseRequest close = new JlPayCloseRequest();
		close.setOrderNo("");
		// The test expects empty strings to leave only the base timestamp in the map.
		for (JlBaseRequest<?> request : Arrays.<JlBaseRequest<?>>asList(pay, query, refund, close))
			assertEquals(Arrays.asList("timestamp"), Arrays.asList(request.getParams().keySet().toArray()));
	}

	@Test
	public void nullFieldsAreStillPut() {
		// The test expects an unset amount to be put as the string "null", and keys in
		// alphabetical order because getParams fills a TreeMap, so timestamp comes last.
		assertEquals("null", new JlPayHxRequest().getParams().get("amount"));
		assertEquals(Arrays.asList("amount", "cardNo", "cardPwd", "outOrderNo", "timestamp"), Arrays.asList(new JlPayHxRequest().getParams().keySet().toArray()));
		assertTrue(new JlQueryRefundRequest().getParams().containsKey("refundOrderNo"));
		assertTrue(new JlQuerySettlementRequest().getParams().containsKey("settlementDate"));
	}
}
