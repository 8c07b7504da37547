// Stand-in for the AnyThink SDK's ATNativePrepareInfo (views of a self-rendered native ad; unused by the stand-in).
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
