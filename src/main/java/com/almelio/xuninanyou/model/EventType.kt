/*
 * Empty class with no members, so instances compare by identity alone.
 */
package com.almelio.xuninanyou.model

class EventType
