/*
 * Gives the pointcut framework, through CutProvider, the handler that turns I/O failures into null
 * results.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

/**
 * Supplies a new FileUtilsCut on every create call; nothing is cached.
 */
public final class FileUtilsCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new FileUtilsCut();
    }
}
