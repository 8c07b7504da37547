/*
 * Single callback that reports an answer outcome as an int result.
 */
package com.almelio.xuninanyou.myinterface;

public interface SetAnswerListener {
   void setResult(int result);
}
