package net.ellazo

import app.captcha.CaptchaRequest
import captcha.CaptchaResponse
import com.ixdaro.yixi.entities.AppWeb
import com.ixdaro.yixi.entities.LoginDevice
import com.ixdaro.yixi.entities.PageEntity
import com.ixdaro.yixi.entities.User
import com.ixdaro.yixi.entities.Version
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The user's account: sign-in, registration, captchas, profile and settings. AuthInterceptor strips
 * the server's envelope, so each call returns the envelope's data.
 */
interface UserApi {

    /** Password sign-in; the data is the token. */
    @POST("/yixi/user/login")
    suspend fun login(@Body params: Map<String, String?>): String

    /** Sign-in with an SMS code; the data is the token, or "no register". */
    @POST("/yixi/user/phone/login")
    suspend fun phoneLogin(@Body params: Map<String, String?>): String

    /**
     * The data is a Boolean; the callers shown treat only true as success.
     */
    @POST("/yixi/user/register")
    suspend fun register(@Body params: Map<String, String>): Boolean

    /**
     * DialogObserver returns to login only when this is true.
     */
    @POST("/yixi/user/forgot")
    suspend fun forgot(@Body params: Map<String, String>): Boolean

    /** Sends an SMS code to the phone. */
    @GET("/yixi/user/captcha")
    suspend fun sendCaptcha(@Query("phone") phone: String): Boolean

    /** Block-puzzle captcha: the background, the piece and the key for the answer. */
    @POST("/yixi/captcha/get")
    suspend fun getCaptcha(@Body request: CaptchaRequest): CaptchaResponse

    /**
     * Takes the same request type as getCaptcha, now carrying the answer.
     */
    @POST("/yixi/captcha/check")
    suspend fun checkCaptcha(@Body request: CaptchaRequest): Boolean

    @GET("/yixi/user/info")
    suspend fun getUser(): User

    @GET("/yixi/user/data")
    suspend fun getUserData(): User

    @PUT("/yixi/user/password")
    suspend fun updatePassword(@Body params: Map<String, String>): Boolean

    @PUT("/yixi/user/username")
    suspend fun updateUsername(@Body params: Map<String, String>): Boolean

    /**
     * UpdateNickname sends the single key "nickName".
     */
    @PUT("/yixi/user/nickname")
    suspend fun updateNickname(@Body params: Map<String, String>): Boolean

    /**
     * ChangePhoneRequest sends "phone" and the SMS "code".
     */
    @PUT("/yixi/user/phone")
    suspend fun updatePhone(@Body params: Map<String, String>): Boolean

    /** Uploads an image; the data is its url. */
    @Multipart
    @POST("/yixi/file/upload")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): String

    @PUT("/yixi/user/avatar")
    suspend fun updateAvatar(@Body params: Map<String, String>): Boolean

    @GET("/yixi/user/devices")
    suspend fun getLoginDevices(): List<LoginDevice>

    @GET("/yixi/app/list")
    suspend fun getAppWebList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): PageEntity<AppWeb>

    @GET("/yixi/version/latest")
    suspend fun getLatestVersion(@Query("scope") scope: String): Version
}
