package app.device.config;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The SIM's carrier, as the pay channels tell them apart. */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 another carrier or no SIM. */
    public static int getSimCarrierType(Context context) {
        if (context == null) {
            return 0;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null) {
            return 0;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
