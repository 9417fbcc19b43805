/*
 * Stateless zero-argument factory that returns a new, empty MutableLiveData<SubjectVideo> on each
 * invoke; SubjectVideoViewModel passes the shared INSTANCE to lazy so its video data is made on
 * first access.
 */
package com.ixdaro.yixi.ui.subject.video;

import androidx.lifecycle.MutableLiveData;

import com.ixdaro.yixi.entities.SubjectVideo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MutableLiveDataFactory extends Lambda<MutableLiveData<SubjectVideo>> implements Function0<MutableLiveData<SubjectVideo>> {

    public static final MutableLiveDataFactory INSTANCE = new MutableLiveDataFactory();

    public MutableLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<SubjectVideo> invoke() {
        return new MutableLiveData<>();
    }
}
