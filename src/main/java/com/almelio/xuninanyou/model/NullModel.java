package com.almelio.xuninanyou.model;

import com.calbevik.common.net.ResultBase;

public class NullModel extends ResultBase<Object> {}
