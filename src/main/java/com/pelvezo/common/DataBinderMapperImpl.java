// Data binding mapper of the base library: it has no binding layouts of its own, so it maps none, as the adapters' mapper.
package com.pelvezo.common;

/**
 * With an empty body, every lookup made through this class runs the inherited code unchanged.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
