package cj.mobile.platform;

import cj.mobile.supply.SupplySplash;

/**
 * The SDK's own supply ad ("sup"), used when every platform failed and the config asks for a
 * fill ("fp").
 */
public class SupplyAdHolder extends AdHolder {
    public SupplySplash splash;
    public AdData adData;

    public static class AdData {
        public String bean;
        public String cjPosId;
        public String requestId;
    }

    public SupplyAdHolder() {
        super("sup");
    }
}
