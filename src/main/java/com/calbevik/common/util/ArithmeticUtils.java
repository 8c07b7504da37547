package com.calbevik.common.util;

import java.math.BigDecimal;

public class ArithmeticUtils {

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }
}
