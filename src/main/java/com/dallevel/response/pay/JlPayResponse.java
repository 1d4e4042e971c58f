package com.dallevel.response.pay;

import com.dallevel.response.JlBaseResponse;

/**
 * 统一下单支付响应
 */
public class JlPayResponse extends JlBaseResponse {
}
