package com.ixdaro.yixi.ui.subject.video;

import androidx.lifecycle.d0_2;

import com.ixdaro.yixi.base.BaseViewModel;
import com.ixdaro.yixi.entities.SubjectVideo;

import kotlin.Lazy;
import kotlin.LazyKt;

import repository.SubjectRepository;

/**
 * Exposes video data that is created lazily on first access.
 */
public final class SubjectVideoViewModel extends BaseViewModel {
    public final SubjectRepository repository;

    public final Lazy videoData$delegate;

    public final d0_2<SubjectVideo> getVideoData() {
        // The same instance is returned on every call after the first.
        return (d0_2<SubjectVideo>) videoData$delegate.getValue();
    }

    public SubjectVideoViewModel(SubjectRepository repository2) {
        this.repository = repository2;
        // The live data is created only when getVideoData is first called.
        this.videoData$delegate = LazyKt.lazy(MutableLiveDataFactory.INSTANCE);
    }

}
