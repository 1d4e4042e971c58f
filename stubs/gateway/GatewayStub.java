/*
 * Answers the client's paths from an in-memory ledger: a bad appid, token or sign gives code
 * "401", a refused argument code "400", both with HTTP 200, and an unknown service an empty HTTP
 * 404 answer.
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in of the payment gateway, an outside billing service that can't be had here: not the
 * gateway, only an in-memory ledger answering its paths so the client can be run and tested.
 * Nobody pays here: an order made by /pay stays unpaid; a written-off card is a paid order.
 * Start: GatewayStub PORT APPID APPSECRET TOKEN
 */
public class GatewayStub {

	private static final String PATH = "/api/open/transactions/";

	private final String appid;
	private final String appsecret;
	private final String token;

	/** orders by merchant order number */
	private final Map<String, JSONObject> orders = new LinkedHashMap<String, JSONObject>();

	/** refunds by refund number */
	private final Map<String, JSONObject> refunds = new LinkedHashMap<String, JSONObject>();

	private int seq;

	public GatewayStub(String appid, String appsecret, String token) {
		this.appid = appid;
		this.appsecret = appsecret;
		this.token = token;
	}

	public static void main(String[] args) throws IOException {
		new GatewayStub(args[1], args[2], args[3]).start(Integer.parseInt(args[0]));
		System.out.println("gateway stand-in on http://localhost:" + args[0]);
	}

	public HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(PATH, this::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange ex) throws IOException {
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		JSONObject answer = new JSONObject();
		int status = 200;
		try {
			if (!appid.equals(ex.getRequestHeaders().getFirst("appid")) || !token.equals(ex.getRequestHeaders().getFirst("token"))
					|| !DigestUtils.md5Hex(body + appsecret).equals(ex.getRequestHeaders().getFirst("sign"))) {
				answer.put("code", "401");
				answer.put("msg", "wrong appid, token or sign");
			} else {
				answer.put("data", serve(ex.getRequestURI().getPath().substring(PATH.length()), JSON.parseObject(body)));
				answer.put("code", "0");
				answer.put("msg", "success");
			}
		} catch (UnsupportedOperationException e) {
			status = 404;
		} catch (IllegalArgumentException e) {
			answer.put("code", "400");
			answer.put("msg", e.getMessage());
		}
		byte[] out = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(status, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	private Object serve(String service, JSONObject p) {
		switch (service) {
		case "pay":
			if (StringUtils.isEmpty(p.getString("orderNo")))
				throw new IllegalArgumentException("orderNo is required");
			return order(p.getString("orderNo"), money(p.get("transMoney")), p.getString("payType"), "UNPAID");
		case "hx":
			return order(p.getString("outOrderNo"), money(p.get("amount")), "CARD", "PAID");
		case "batchHx":
			JSONArray data = p.getJSONArray("data");
			for (int i = 0; i < data.size(); i++)
				money(data.getJSONObject(i).get("amount"));
			List<JSONObject> paid = new ArrayList<JSONObject>();
			for (int i = 0; i < data.size(); i++)
				paid.add((JSONObject) serve("hx", data.getJSONObject(i)));
			return paid;
		case "closeOrder":
			JSONObject order = find(p.getString("orderNo"), null);
			if (!"UNPAID".equals(order.getString("status")))
				throw new IllegalArgumentException("order is " + order.getString("status"));
			order.put("status", "CLOSED");
			return order;
		case "queryOrder":
			return find(p.getString("orderNo"), p.getString("externalOrder"));
		case "refund":
			return refund(find(null, p.getString("externalOrder")), money(p.get("amount")));
		case "queryRefund":
			if (!refunds.containsKey(p.getString("refundOrderNo")))
				throw new IllegalArgumentException("no such refund");
			return refunds.get(p.getString("refundOrderNo"));
		case "queryBalance":
			JSONObject balance = new JSONObject();
			balance.put("balance", sum(paid(null), "transMoney").subtract(sum(refunds.values(), "amount")));
			return balance;
		case "querySettle":
			String date = p.getString("settlementDate");
			if (StringUtils.isEmpty(date))
				throw new IllegalArgumentException("settlementDate is required");
			List<JSONObject> dayRefunds = new ArrayList<JSONObject>();
			for (JSONObject r : refunds.values())
				if (r.getString("refundDate").equals(date))
					dayRefunds.add(r);
			JSONObject settle = new JSONObject();
			settle.put("settlementDate", date);
			List<JSONObject> dayPaid = paid(date);
			settle.put("payCount", dayPaid.size());
			settle.put("payAmount", sum(dayPaid, "transMoney"));
			settle.put("refundCount", dayRefunds.size());
			settle.put("refundAmount", sum(dayRefunds, "amount"));
			return settle;
		default:
			throw new UnsupportedOperationException(service);
		}
	}

	/** Records an order and gives it a platform order number. */
	private JSONObject order(String externalOrder, BigDecimal amount, String payType, String status) {
		JSONObject order = new JSONObject();
		order.put("orderNo", "P" + (++seq));
		order.put("externalOrder", externalOrder);
		order.put("transMoney", amount);
		order.put("payType", payType);
		order.put("status", status);
		order.put("refunded", BigDecimal.ZERO);
		order.put("payDate", LocalDate.now().toString());
		orders.put(externalOrder, order);
		return order;
	}

	private JSONObject refund(JSONObject order, BigDecimal amount) {
		BigDecimal refunded = order.getBigDecimal("refunded").add(amount);
		if (!"PAID".equals(order.getString("status")) || refunded.compareTo(order.getBigDecimal("transMoney")) > 0)
			throw new IllegalArgumentException("order is " + order.getString("status") + ", refunded " + order.getBigDecimal("refunded"));
		order.put("refunded", refunded);
		JSONObject refund = new JSONObject();
		refund.put("refundOrderNo", "R" + (++seq));
		refund.put("externalOrder", order.getString("externalOrder"));
		refund.put("amount", amount);
		refund.put("refundDate", LocalDate.now().toString());
		refunds.put(refund.getString("refundOrderNo"), refund);
		return refund;
	}

	/** The order with this platform or merchant number. */
	private JSONObject find(String orderNo, String externalOrder) {
		for (JSONObject order : orders.values())
			if (order.getString("orderNo").equals(orderNo) || (externalOrder != null && externalOrder.equals(order.getString("externalOrder"))))
				return order;
		throw new IllegalArgumentException("no such order");
	}

	/** Paid orders, of one day or of all days when date is null. */
	private List<JSONObject> paid(String date) {
		List<JSONObject> paid = new ArrayList<JSONObject>();
		for (JSONObject order : orders.values())
			if ("PAID".equals(order.getString("status")) && (date == null || date.equals(order.getString("payDate"))))
				paid.add(order);
		return paid;
	}

	private static BigDecimal sum(Iterable<JSONObject> rows, String key) {
		BigDecimal sum = BigDecimal.ZERO;
		for (JSONObject row : rows)
			sum = sum.add(row.getBigDecimal(key));
		return sum;
	}

	/** A money value; anything that is not a number is refused. */
	private static BigDecimal money(Object value) {
		return new BigDecimal(String.valueOf(value));
	}
}
