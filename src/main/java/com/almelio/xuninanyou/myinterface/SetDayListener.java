/*
 * Single callback, setEnterListener, that hands one date string to the implementer.
 */
package com.almelio.xuninanyou.myinterface;

public interface SetDayListener {
    void setEnterListener(String date);
}
