package com.dallevel.response.query;

import com.dallevel.response.JlBaseResponse;

/**
 * 查询商户可用余额响应
 */
public class JlQueryBalanceResponse extends JlBaseResponse {
}
