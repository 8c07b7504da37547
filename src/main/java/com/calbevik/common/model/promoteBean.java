package com.calbevik.common.model;

import com.calbevik.common.model.promote.PromoteWebData;
import com.calbevik.common.net.ResultBase;

public class promoteBean extends ResultBase<PromoteWebData> {
}
