/*
 * Response wrapper that types ResultBase's payload as WxPayOrderData.
 */
package com.calbevik.common.model.wxpay;

import com.calbevik.common.net.ResultBase;

public class WxPayOrderModel extends ResultBase<WxPayOrderData> {
}
