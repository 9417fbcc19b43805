/*
 * Loads the current user from the repository's api and publishes it through the LiveData returned
 * by getUser, or publishes null when the request throws.
 */
package com.ixdaro.yixi.ui.mine.index

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.ixdaro.yixi.base.BaseViewModel
import com.ixdaro.yixi.entities.User
import repository.UserRepository

class MineViewModel(val repository: UserRepository) : BaseViewModel() {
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
                // Any exception becomes a null value, so observers must treat null as a failed
                // load.
                emit(null)
            }
        }.observeForever { userData.value = it }
    }
}
