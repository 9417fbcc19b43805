package net.ellazo

import com.ixdaro.yixi.entities.PageEntity
import com.ixdaro.yixi.entities.Subject
import com.ixdaro.yixi.entities.SubjectVideo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Subjects and their videos. AuthInterceptor strips the server's envelope, so each call returns the
 * envelope's data.
 */
interface SubjectApi {

    /**
     * Retrofit encodes the guid as a path segment, so a slash in it cannot change the path.
     */
    @GET("/yixi/subject/{guid}")
    suspend fun getByGuid(@Path("guid") guid: String): Subject

    /** One page of subjects; the map holds "page" and the filters. */
    @GET("/yixi/subject/list")
    suspend fun getSubjectList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): PageEntity<Subject>

    @GET("/yixi/subject/video/{guid}")
    suspend fun getVideoByGuid(@Path("guid") guid: String): SubjectVideo

    /** One page of a subject's videos: "page", "status", "asc" and "subjectGuid". */
    @GET("/yixi/subject/video/list")
    suspend fun getVideoList(@QueryMap params: Map<String, String>): PageEntity<SubjectVideo>
}
