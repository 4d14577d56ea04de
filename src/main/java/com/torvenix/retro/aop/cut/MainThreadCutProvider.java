/*
 * Supplies a new MainThreadCut each time the pointcut framework calls create on it.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

public final class MainThreadCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new MainThreadCut();
    }
}
