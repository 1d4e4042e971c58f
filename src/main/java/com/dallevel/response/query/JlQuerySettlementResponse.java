package com.dallevel.response.query;

import com.dallevel.response.JlBaseResponse;

/**
 * 查询结算信息响应
 */
public class JlQuerySettlementResponse extends JlBaseResponse {
}
