// Stand-in for the AnyThink SDK's ATNativeMaterial (texts of a self-rendered native ad).
package com.anythink.nativead.api;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();
}
