/*
 * Base fragment that pairs a data-binding view with a view model. onCreate stores the instance
 * from createViewModel in a ViewModelProvider. It gives the view model the host activity as
 * loading listener when that activity is an OnHttpListener, and adds it as a lifecycle observer.
 * The view comes from the constructor's inflate function, and binding is cleared when the view is
 * destroyed.
 */
package com.pelvezo.common.basic

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Fragment with a binding from [inflate] and a view model from [createViewModel]; hooks run in order initViews, observeData, loadData. */
abstract class BaseAppBVMFragment<A : Activity, VB : ViewDataBinding, VM : BaseViewModel>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {
    var binding: VB? = null
    var viewModel: VM? = null

    abstract fun createViewModel(): VM

    open fun initViews() {}
    open fun observeData() {}
    open fun loadData() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = createViewModel()
        // The provider calls the factory only when no view model of this class is stored for the
        // fragment; otherwise the stored one is returned.
        viewModel = (ViewModelProvider(this, BaseViewModel.factoryFor(vm)).get(vm::class.java) as VM).also {
            // An activity that is not an OnHttpListener leaves the listener null, so requests show
            // no loading dialog.
            it.setOnHttpListener(activity as? OnHttpListener)
            lifecycle.addObserver(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is null from here until the next onCreateView, so code outside the view's
        // lifetime must allow for that.
        binding = null
    }
}
