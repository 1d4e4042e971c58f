package com.dallevel.response.query;

import com.dallevel.response.JlBaseResponse;

/**
 * 查询退款单信息响应
 */
public class JlQueryRefundResponse extends JlBaseResponse {
}
