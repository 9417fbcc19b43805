/*
 * Retrofit service for chapters: one call fetches a chapter by the guid in the path, the other
 * fetches a page of chapters with the map as integer query parameters. Both take a Continuation
 * and return Object, the suspend-style form.
 */
package net.ellazo;

import com.ixdaro.yixi.entities.Chapter;
import com.ixdaro.yixi.entities.PageEntity;

import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ChapterApi {


    @GET("/yixi/chapter/{guid}")
    Object getChapter(@Path("guid") String guid, Continuation<? super Chapter> continuation);


    @GET("/yixi/chapter/list")
    Object getChapterList(@QueryMap Map<String, Integer> map, Continuation<? super PageEntity<Chapter>> continuation);

}
