/*
 * Lets the pointcut framework obtain the thread-spawning DownloadManagerCut through the
 * CutProvider factory interface.
 */
package com.torvenix.retro.aop.cut;

import pointcut.CutProvider;
import pointcut.PointCut;

/**
 * Supplies a new DownloadManagerCut on every create call; nothing is cached.
 */
public final class DownloadManagerCutProvider implements CutProvider {

    @Override
    public final PointCut create() {
        return new DownloadManagerCut();
    }

}
