package com.dallevel.util;

public class Test {
	public static void main(String[] args) {
		String appid = "YOUR_APP_ID";
		String appsecret = "YOUR_APP_SECRET";
		String token = "YOUR_TOKEN";
	}
}
