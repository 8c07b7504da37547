/*
 * Specialises ResultBase with a list of MemberInfo as its type argument and adds no members.
 */
package com.almelio.xuninanyou.model

import com.calbevik.common.net.ResultBase

class MemberInfoResult : ResultBase<List<MemberInfo>>()
