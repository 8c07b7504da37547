/*
 * Concrete ResultBase subtype whose payload type is a single PhoneData.
 */
package com.almelio.xuninanyou.model.phone;

import com.calbevik.common.net.ResultBase;

public class PhoneModel extends ResultBase<PhoneData> {}
