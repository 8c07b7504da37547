package com.calbevik.common.model.wxpay;

public class WxPayOrderData {
}
