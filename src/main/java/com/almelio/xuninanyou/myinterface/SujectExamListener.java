/*
 * Two no-argument callbacks, enterListener and cancleListener, for the implementer to react to.
 */
package com.almelio.xuninanyou.myinterface;

public interface SujectExamListener {
   void enterListener();
   void cancleListener();
}
