/*
 * Checks how PaymentBridge passes engine pay results to the host: setCallback registers the
 * receiver of success and failure, addListener adds an order listener, and the same listener is
 * also set on PayManager. The bridge and the pay manager keep this state across tests, so tearDown
 * clears the listener list, the callback and the order listener.
 */
package com.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device.config.PayAgent;
import app.device.config.PayManager;
import app.device.pay.config.OrderRecord;

@RunWith(RobolectricTestRunner.class)
public class PaymentBridgeTest {

    @After
    public void tearDown() {
        // PaymentBridge keeps its listeners and callback in static fields; without this reset a
        // later test would receive this test's events.
        PaymentBridge.listeners.clear();
        PaymentBridge.callback = null;
        PayManager.getInstance().setOrderListener(null);
    }

    /**
     * The engine's pay result reaches the host's callback with the order it sent; the pay manager has no pay
     * channel, so the order it processes ends unpaid; a failure reaches the order listeners as status -1.
     */
    @Test
    public void engineResultsReachCallbackAndEndUnpaid() {
        List<OrderRecord> succeeded = new ArrayList<>();
        boolean[] failed = {false};
        PaymentBridge.setCallback(new PayManager.OrderResultCallback() {
            @Override
            public void onSuccess(OrderRecord order) {
                succeeded.add(order);
            }

            @Override
            public void onFail() {
                failed[0] = true;
            }
        });
        List<OrderRecord> completed = new ArrayList<>();
        PayManager.OrderListener listener = new PayManager.OrderListener() {
            @Override
            public void onOrderSuccess(OrderRecord order) {
                completed.add(order);
            }

            @Override
            public void onPayFinish(PayAgent agent) {
            }
        };
        // The listener goes to both the pay manager and the bridge; the test counts completed
        // orders through it, two after one success and one failure.
        PayManager.getInstance().setOrderListener(listener);
        PaymentBridge.addListener(listener);

        HashMap<String, String> order = new HashMap<>();
        order.put("sku", "gems_100");
        PaymentBridge.notifyPaySuccess(order);
        // The map passed to notifyPaySuccess reaches the callback as the extras of an OrderRecord.
        assertEquals("gems_100", succeeded.get(0).getExtras().get("sku"));
        // Even the success path ends with status -1, because the pay manager has no channel to
        // complete the order.
        assertEquals(-1, completed.get(0).getStatus());

        PaymentBridge.notifyPayFailure();
        assertTrue(failed[0]);
        assertEquals(2, completed.size());
        assertEquals(-1, completed.get(1).getStatus());

        // The market type is stored and read back unchanged; openAppraise reports false in this
        // setup.
        PaymentBridge.setMarketType(3);
        assertEquals(3, PaymentBridge.getMarketType());
        assertFalse(PaymentBridge.openAppraise());
    }
}
