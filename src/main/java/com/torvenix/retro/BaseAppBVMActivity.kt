/*
 * Provides a base activity that pairs a data-binding layout with a ViewModel. initialize uses the
 * subclass's createViewModel result only for its runtime class and factory, takes the scoped
 * instance from ViewModelProvider, registers this activity as its HTTP listener so loading calls
 * map onto the dialog, and adds it as a lifecycle observer. onDestroy undoes both steps.
 */
package com.torvenix.retro

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.pelvezo.common.basic.BaseBindingActivity
import com.pelvezo.common.basic.BaseViewModel
import com.pelvezo.common.basic.OnHttpListener

abstract class BaseAppBVMActivity<VB : ViewDataBinding, VM : BaseViewModel>(override val block: (LayoutInflater) -> VB) :
    BaseBindingActivity<VB>(block), OnHttpListener {

    open var viewModel: VM? = null

    override fun showLoading(cancelAble: Boolean?, loadingText: String) {
        showLoadingDialog(cancelAble, loadingText)
    }

    /**
     * The observer is removed and the reference cleared before super.onDestroy, so the retained
     * ViewModel is no longer attached to this lifecycle.
     */
    override fun onDestroy() {
        viewModel?.run {
            lifecycle.removeObserver(this)
        }
        viewModel = null
        super.onDestroy()
    }

    override fun dismissLoading() {
        hideLoadingDialog()
    }


    /**
     * On recreation ViewModelProvider returns the retained instance, not the one createViewModel
     * just built; the cast to VM is unchecked because of erasure.
     */
    override fun initialize() {
        createViewModel().run {
            val clss = this::class.java
            val factory = BaseViewModel.factoryFor(this)
            viewModel = ViewModelProvider(this@BaseAppBVMActivity, factory).get(clss) as VM
            viewModel?.setOnHttpListener(this@BaseAppBVMActivity)
            lifecycle.addObserver(viewModel!!)
        }
        // super.initialize runs last, so viewModel is already set when base initialization runs.
        super.initialize()
    }

    abstract fun createViewModel(): BaseViewModel
}
