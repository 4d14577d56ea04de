/*
 * Supplies a new DelayCut each time the pointcut framework calls create.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

public final class DelayCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new DelayCut();
    }

}
