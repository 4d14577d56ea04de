/*
 * Supplies a new TryCatchCut each time the pointcut framework calls create.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

public final class TryCatchCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new TryCatchCut();
    }

}
