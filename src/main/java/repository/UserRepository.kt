package repository

import net.ellazo.UserApi

/**
 * The user's data on the server: the view models reach the api directly and ask the repository only
 * for the SMS code.
 */
class UserRepository(@JvmField val api: UserApi) {

    /** Sends an SMS code to the phone; true when it went out. */
    suspend fun getCaptcha(phone: String): Boolean {
        // Failures come back as exceptions, which callers catch.
        return api.sendCaptcha(phone)
    }
}
