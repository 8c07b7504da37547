package com.calbevik.common.myinterface;

public interface PublicTextDialogInterface {
    default void enterClick() {
        onConfirm1();
    }

    default void cancleClick() {
        onConfirm2();
    }

    default void onConfirm1() {
    }

    default void onConfirm2() {
    }
}
