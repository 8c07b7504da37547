/*
 * Callback contract with two outcomes, bindPhone and cancel, for implementers.
 */
package com.almelio.xuninanyou.myinterface;

public interface BindPhoneListener {
    void bindPhone();
    void cancel();
}
