/*
 * Supplies a new OnLifecycleCut each time the pointcut framework calls create on it.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

public final class OnLifecycleCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new OnLifecycleCut();
    }
}
