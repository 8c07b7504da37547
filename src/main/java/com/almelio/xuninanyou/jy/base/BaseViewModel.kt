package com.almelio.xuninanyou.jy.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver

open class BaseViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    open fun onClickBack() {
    }
}
