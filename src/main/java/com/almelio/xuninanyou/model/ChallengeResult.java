/*
 * Concrete ResultBase subtype whose payload type is a List of ChallengeData.
 */
package com.almelio.xuninanyou.model;

import com.calbevik.common.net.ResultBase;

import java.util.List;

public class ChallengeResult extends ResultBase<List<ChallengeData>> {}
