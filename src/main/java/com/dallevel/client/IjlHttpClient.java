/*
 * Client contract that executes a typed request and returns its matching response type.
 */
package com.dallevel.client;

import com.dallevel.request.JlBaseRequest;
import com.dallevel.response.JlBaseResponse;

public interface IjlHttpClient {

	public<T extends JlBaseResponse> T exectue(JlBaseRequest<T> request) throws Exception;
	
	public void destroy();
}
