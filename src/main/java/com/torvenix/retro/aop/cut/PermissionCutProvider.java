/*
 * Supplies a new PermissionCut each time the pointcut framework calls create on it.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

public final class PermissionCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new PermissionCut();
    }
}
