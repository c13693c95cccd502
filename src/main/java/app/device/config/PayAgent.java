package app.device.config;

/** A payment agent: how an order is paid (type and attribute) and its fee info. */
public class PayAgent {

    private final int payType;
    private final int payAttribute;
    private final String feeInfoString;

    public PayAgent(int payType, int payAttribute, String feeInfoString) {
        this.payType = payType;
        this.payAttribute = payAttribute;
        this.feeInfoString = feeInfoString;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayAttribute() {
        return payAttribute;
    }

    public String getFeeInfoString() {
        return feeInfoString;
    }
}
