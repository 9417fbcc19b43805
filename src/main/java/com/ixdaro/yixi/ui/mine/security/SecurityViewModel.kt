/*
 * Fetches the current user into a LiveData exposed by getUser, and replaces its value with the
 * result, or with null when the request throws.
 */
package com.ixdaro.yixi.ui.mine.security

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.ixdaro.yixi.base.BaseViewModel
import com.ixdaro.yixi.entities.User
import repository.UserRepository

class SecurityViewModel(private val repository: UserRepository) : BaseViewModel() {
    /**
     * The LiveData is created on first access, so getUser and loadUserData share one instance.
     */
    private val userData by lazy { MutableLiveData<User>() }

    fun getUser(): MutableLiveData<User> {
        return userData
    }

    /**
     * 加载我的信息
     */
    fun loadUserData() {
        liveData<User?> {
            try {
                emit(repository.api.getUser())
            } catch (e: Exception) {
                emit(null)
            }
        }.observeForever { userData.value = it }
    }

}
