package com.dallevel.response.pay;

import com.dallevel.response.JlBaseResponse;

/**
 * 关闭交易响应
 */
public class JlPayCloseResponse extends JlBaseResponse {
}
