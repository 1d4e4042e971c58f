/*
 * Sends one request per exectue call: the request's parameter map becomes a JSON body, posted to
 * domain plus the service path with appid, token and sign headers, and a 2xx answer is parsed into
 * the request's response class. All calls share one HTTP client, which destroy closes, so destroy
 * belongs last.
 */
package com.dallevel.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.JlBaseResponse;

import java.io.IOException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Posts each request's parameters as JSON to the gateway, signed with the app secret.
 */
public class JlHttpClient implements IjlHttpClient {

	/**
	 * 网关地址, e.g. GlobalConstants.TEST_DOMAIN
	 */
	private String domain;

	private String appid;

	private String appsecret;

	private String token;

	private CloseableHttpClient httpClient = HttpClients.createDefault();

	public JlHttpClient(String domain, String appid, String appsecret, String token) {
		this.domain = domain;
		this.appid = appid;
		this.appsecret = appsecret;
		this.token = token;
	}

	/**
	 * The sign is the hex MD5 of the body followed by the app secret.
	 */
	@Override
	public <T extends JlBaseResponse> T exectue(JlBaseRequest<T> request) throws Exception {
		// WriteMapNullValue keeps null-valued keys as JSON null; the sign below is taken over this
		// exact string, so the signed and the sent text are the same.
		String body = JSON.toJSONString(request.getParams(), SerializerFeature.WriteMapNullValue);
		HttpPost post = new HttpPost(this.domain + request.getServiceUrl());
		post.setHeader("appid", this.appid);
		post.setHeader("token", this.token);
		post.setHeader("sign", DigestUtils.md5Hex(body + this.appsecret));
		post.setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));
		// try-with-resources releases the connection even when the status check throws.
		try (CloseableHttpResponse response = this.httpClient.execute(post)) {
			int status = response.getStatusLine().getStatusCode();
			String answer = EntityUtils.toString(response.getEntity(), "UTF-8");
			// Integer division sorts by status class, e.g. 404 / 100 = 4, which throws; a 2xx
			// answer with a gateway error code such as "401" is still returned, so callers must
			// check getCode.
			if (status / 100 != 2)
				throw new IOException("HTTP " + status + " from " + post.getURI() + ": " + answer);
			return JSON.parseObject(answer, request.getResponseClass());
		}
	}

	@Override
	public void destroy() {
		HttpClientUtils.closeQuietly(this.httpClient);
	}
}
