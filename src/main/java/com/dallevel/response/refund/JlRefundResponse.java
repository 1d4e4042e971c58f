package com.dallevel.response.refund;

import com.dallevel.response.JlBaseResponse;

/**
 * 退款响应
 */
public class JlRefundResponse extends JlBaseResponse {
}
