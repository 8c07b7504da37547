// Stand-in for the AnyThink SDK's ATAdInfo: the one fake ad source of the stand-in, with fixed values.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String format;

    public ATAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public String getNetworkName() {
        return "Stand-in";
    }

    public int getNetworkFirmId() {
        return -1;
    }

    public double getEcpm() {
        return 10.0;
    }

    public Double getPublisherRevenue() {
        return getEcpm() / 1000;
    }

    public String getFormat() {
        return format;
    }

    @Override
    public String toString() {
        return "{\"topon_placement\":\"" + placementId + "\",\"adunit_format\":\"" + format
                + "\",\"network_name\":\"" + getNetworkName() + "\",\"ecpm\":" + getEcpm()
                + ",\"publisher_revenue\":" + getPublisherRevenue() + "}";
    }
}
