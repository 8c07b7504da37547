// Stand-in for the AnyThink SDK's ATNetworkConfirmInfo (download confirmation data; never produced here).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
