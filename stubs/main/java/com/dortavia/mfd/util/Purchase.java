// Stand-in for in-app billing's Purchase: the item, the store's order id and the payload.
package com.dortavia.mfd.util;

public class Purchase {

	private final String sku;
	private final String orderId;
	private final String developerPayload;

	public Purchase(String sku, String orderId, String developerPayload) {
		this.sku = sku;
		this.orderId = orderId;
		this.developerPayload = developerPayload;
	}

	public String getSku() {
		return sku;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
