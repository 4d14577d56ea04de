/*
 * Supplies a new IoThreadCut each time the pointcut framework calls create.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

public final class IoThreadCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new IoThreadCut();
    }

}
