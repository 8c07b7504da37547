package com.almelio.xuninanyou.jy.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.calbevik.common.base.BaseActivity

abstract class BaseMvvMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var mBinding: VB

    init {
        isUseMvvm = true
    }

    abstract fun getMViewModel(): VM?

    //BaseActivity.onCreate 在 setView() 之前调用的钩子：此处绑定布局
    override fun isUseFullScreenMode(): Boolean {
        if (!::mBinding.isInitialized) {
            mBinding = DataBindingUtil.setContentView(this, setLayout())
            mBinding.lifecycleOwner = this
            getMViewModel()?.let { lifecycle.addObserver(it) }
        }
        return super.isUseFullScreenMode()
    }
}
