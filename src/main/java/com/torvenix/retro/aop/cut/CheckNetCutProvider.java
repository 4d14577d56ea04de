/*
 * Supplies a new CheckNetCut each time the pointcut framework calls create.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

public final class CheckNetCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new CheckNetCut();
    }

}
