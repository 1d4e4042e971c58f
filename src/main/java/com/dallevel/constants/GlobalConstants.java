/*
 * Base URLs for the live and test gateways.
 */
package com.dallevel.constants;

public interface GlobalConstants {

	public static final String ONLINE_DOMAIN = "https://api.gateway.example";
	
	public static final String TEST_DOMAIN = "https://test.gateway.example";
	
}
