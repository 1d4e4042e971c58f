package com.dallevel.response.pay;

import com.dallevel.response.JlBaseResponse;

/**
 * 卡核销响应
 */
public class JlPayHxResponse extends JlBaseResponse {
}
