/* Stand-in for the Reyun SolarEngine SDK purchase event (no registry serves it). */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

/**
 * An immutable purchase record whose fields are set once in the constructor. The manager's
 * trackPurchase logs only orderId.
 */
public class SEPurchaseEventModel {
    public final String orderId;
    public final double payAmount;
    public final String currencyType;
    public final String payType;
    public final String productId;
    public final String productName;
    public final int productNum;
    public final int payStatus;
    public final String failReason;
    public final JSONObject properties;

    public SEPurchaseEventModel(String orderId, double payAmount, String currencyType, String payType, String productId,
                                String productName, int productNum, int payStatus, String failReason, JSONObject properties) {
        this.orderId = orderId;
        this.payAmount = payAmount;
        this.currencyType = currencyType;
        this.payType = payType;
        this.productId = productId;
        this.productName = productName;
        this.productNum = productNum;
        this.payStatus = payStatus;
        this.failReason = failReason;
        this.properties = properties;
    }
}
