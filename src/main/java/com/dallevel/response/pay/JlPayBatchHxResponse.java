package com.dallevel.response.pay;

import com.dallevel.response.JlBaseResponse;

/**
 * 批量卡核销响应
 */
public class JlPayBatchHxResponse extends JlBaseResponse {
}
