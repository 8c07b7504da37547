// Stand-in for the AnyThink SDK's ATEventInterface (app-download events; the stand-in has none).
package com.anythink.core.api;

public interface ATEventInterface {
}
