// Stand-in for the AnyThink SDK's ATAdMultipleLoadedListener (multi-source loads; the stand-in has none).
package com.anythink.core.api;

public interface ATAdMultipleLoadedListener {
}
