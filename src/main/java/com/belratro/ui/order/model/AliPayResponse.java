/*
 * Plain holder for one public orderString value, named for an Alipay payment response.
 */
package com.belratro.ui.order.model;

public class AliPayResponse {
public String orderString;
}
