/*
 * Supplies a new SingleClickCut each time the pointcut framework calls create on it.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

public final class SingleClickCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new SingleClickCut();
    }
}
