// Stand-in for the AnyThink SDK's ATAdRevenueListener (revenue of a shown ad).
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo atAdInfo);
}
