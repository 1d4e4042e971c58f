package com.dallevel.response.query;

import com.dallevel.response.JlBaseResponse;

/**
 * 查询订单信息响应
 */
public class JlQueryResponse extends JlBaseResponse {
}
