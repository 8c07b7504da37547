package com.almelio.xuninanyou.jy.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.BarUtils

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: VB

    abstract fun getMViewModel(): VM?

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initEvent()

    abstract fun getLayoutIds(): Int

    abstract fun initVB()

    open fun stateBarIsLight(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, stateBarIsLight())
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutIds()) as VB
        getMViewModel()?.let { lifecycle.addObserver(it) }
        initVB()
        initData(savedInstanceState)
        initEvent()
    }
}
