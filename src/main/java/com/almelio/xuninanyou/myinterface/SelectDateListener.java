/*
 * Receives a date string together with its year and mouth integers.
 */
package com.almelio.xuninanyou.myinterface;

public interface SelectDateListener {
    void selectListener(String date,int year,int mouth);

}
