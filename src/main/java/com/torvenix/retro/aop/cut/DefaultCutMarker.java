/*
 * Empty final CutMarker implementation with no members or behavior of its own.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutMarker;

public final class DefaultCutMarker implements CutMarker {
}
