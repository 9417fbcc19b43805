/*
 * Keeps one video's data for a screen: videoData is created on first access, and initVideoData
 * starts a load for a guid through CompatUtils.createLiveData and observes the result.
 */
package com.ixdaro.yixi.ui.subject.video;

import androidx.lifecycle.MutableLiveData;

import com.ixdaro.yixi.base.BaseViewModel;
import com.ixdaro.yixi.entities.SubjectVideo;

import kotlin.Lazy;
import kotlin.LazyKt;

import repository.SubjectRepository;

import app.subject.coroutines.VideoByGuidCoroutine;
import app.ui.fragment.DeviceListObserver;

import compat.CompatUtils;

public final class SubjectVideoViewModel extends BaseViewModel {
    public final SubjectRepository repository;

    public final Lazy videoData$delegate;

    public final MutableLiveData<SubjectVideo> getVideoData() {
        return (MutableLiveData<SubjectVideo>) videoData$delegate.getValue();
    }

    public SubjectVideoViewModel(SubjectRepository repository) {
        this.repository = repository;
        // lazy's default synchronized mode runs the factory once, so every caller of getVideoData
        // shares one MutableLiveData.
        this.videoData$delegate = LazyKt.lazy(MutableLiveDataFactory.INSTANCE);
    }

    /**
     * Loads the video with this guid from the server into videoData (null when the request fails).
     */
    public final void initVideoData(String guid) {
        // observeForever has no lifecycle owner, so the observer stays registered until removed,
        // and each call adds one more.
        CompatUtils.createLiveData(null, 0L, new VideoByGuidCoroutine(this, guid), 3)
                .observeForever(new DeviceListObserver(this, 8));
    }
}
